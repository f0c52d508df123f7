/*
 * Part of the stand-in REST server (see StubServer): the push handler's own calls and the activity plaza.
 * The article and the match a push names are served with the news and guess pages (article/findById,
 * app/bMatch/getById).
 */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PushRoutes {
    private PushRoutes() {
    }

    static void register(StubServer s) {
        s.route("app/messageCenter/readMessage", r -> {
            // the signed-in user's message becomes read
            String userId = Routes.user(s, r).get("userId").getAsString();
            for (JsonElement e : s.list("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (userId.equals(message.get("userId").getAsString())
                        && message.get("messageId").getAsString().equals(r.param("messageId"))) {
                    message.addProperty("readStatus", 1);
                    return "success";
                }
            }
            throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Parameters");
        });
        s.route("activity/info/findPageList", r -> {
            // the activities shown (display) in the plaza
            JsonArray shown = new JsonArray();
            for (JsonElement e : s.list("activities")) {
                if (e.getAsJsonObject().get("display").getAsInt() == r.intParam("display", 1)) shown.add(e);
            }
            return Routes.page(shown, r);
        });
    }
}
