/*
 * Part of the stand-in REST server (see StubServer): the news area's endpoints. An article by id, the app's
 * version check with its update package served from this server, and the signed-in user's bookmarks of
 * articles and videos (seed list "bookmarks": bookmarkId, userId, itemType "article" or "video", the item's
 * articleId or videoId, and the fields the app's collect lists read).
 */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(StubServer s) {
        s.route("article/findById", r -> Routes.find(s.list("articles"), "articleId", r.param("id")));
        s.route("app/version/findVersion", r -> {
            // the newest version of the app's type; its package lies under the download path of this server
            JsonObject version = Routes.copy(Routes.find(s.list("version"), "type", r.param("type")));
            version.addProperty("downloadUrlPrefix", s.url() + version.get("downloadUrlPrefix").getAsString());
            return version;
        });
        for (JsonElement e : s.list("version")) {
            JsonObject version = e.getAsJsonObject();
            for (JsonElement file : version.getAsJsonArray("files")) {
                int size = file.getAsJsonObject().get("size").getAsInt();
                s.route(version.get("downloadUrlPrefix").getAsString() + file.getAsJsonObject().get("name").getAsString(),
                        r -> packageBytes(size));
            }
        }
        bookmarks(s, "app/bookmark/", "article", "articleId", "articles");
        bookmarks(s, "app/video/bookmark/", "video", "videoId", "videos");
    }

    /** find (the item's bookmark state), add and delete under the path, for items of the seed list. */
    private static void bookmarks(StubServer s, String path, String itemType, String idField, String items) {
        s.route(path + "find", r -> {
            // status 1 and the bookmark's id when the user keeps the item, else status 0
            JsonObject bookmark = bookmarkOf(s, Routes.user(s, r), itemType, idField, r.param(idField));
            JsonObject status = new JsonObject();
            status.addProperty("bookmarkId", bookmark == null ? 0 : bookmark.get("bookmarkId").getAsInt());
            status.addProperty("status", bookmark == null ? 0 : 1);
            return status;
        });
        s.route(path + "add", r -> {
            JsonObject user = Routes.user(s, r);
            JsonObject item = Routes.find(s.list(items), idField, r.param(idField));
            if (bookmarkOf(s, user, itemType, idField, r.param(idField)) != null) return new JsonObject();
            JsonObject bookmark = Routes.copy(item);
            if ("article".equals(itemType)) {
                // the article collect list's names for the article's title and date
                bookmark.add("articleTitle", item.get("title"));
                bookmark.add("articlePubDate", item.get("pubDate"));
            }
            int id = 0;
            for (JsonElement e : s.list("bookmarks")) id = Math.max(id, e.getAsJsonObject().get("bookmarkId").getAsInt());
            bookmark.addProperty("bookmarkId", id + 1);
            bookmark.add("userId", user.get("userId"));
            bookmark.addProperty("itemType", itemType);
            bookmark.addProperty("createTime", System.currentTimeMillis());
            bookmark.addProperty("createDate", System.currentTimeMillis());
            s.list("bookmarks").add(bookmark);
            return new JsonObject();
        });
        s.route(path + "delete", r -> {
            String userId = Routes.user(s, r).get("userId").getAsString();
            JsonArray bookmarks = s.list("bookmarks");
            for (int i = 0; i < bookmarks.size(); i++) {
                JsonObject b = bookmarks.get(i).getAsJsonObject();
                if (b.get("bookmarkId").getAsString().equals(r.param("id")) && itemType.equals(b.get("itemType").getAsString())
                        && userId.equals(b.get("userId").getAsString())) {
                    bookmarks.remove(i);
                    return new JsonObject();
                }
            }
            throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Parameters");
        });
    }

    /** The user's bookmark of the item; null when there is none. */
    private static JsonObject bookmarkOf(StubServer s, JsonObject user, String itemType, String idField, String id) {
        for (JsonElement e : s.list("bookmarks")) {
            JsonObject b = e.getAsJsonObject();
            if (itemType.equals(b.get("itemType").getAsString()) && b.get(idField).getAsString().equals(id)
                    && user.get("userId").getAsString().equals(b.get("userId").getAsString())) {
                return b;
            }
        }
        return null;
    }

    /** An update package of the size: a file this server hosts (its bytes only count for the download). */
    private static byte[] packageBytes(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i % 251);
        return bytes;
    }
}
