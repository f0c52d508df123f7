/* Part of the stand-in REST server (see StubServer): the endpoints, computed from the seed data and the request. */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Routes {
    private Routes() {
    }

    static void register(StubServer s) {
        s.route("functionSwitch/listAll", r -> dataList(s.list("functionSwitches")));
        s.route("counter/active-user", r -> s.count("activeUsers", r.param("sessionId")));
        s.route("push/mapped/bind", r -> s.count("pushBindings", r.param("deviceToken")));
        s.route("channel/listAll", r -> dataList(s.list("channels")));
        s.route("article/findPageList", r -> page(byGame(s.list("articles"), r), r));
        s.route("app/bMatch/findMatchTypePageList", r -> page(byGame(s.list("matches"), r), r));
        s.route("team/detail", r -> find(s.list("teams"), "teamId", r.param("teamId")));
    }

    /** {dataList: items}, the shape of the app's list beans. */
    static JsonObject dataList(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("dataList", items);
        return o;
    }

    /** The items of the request's gameCode; all items when it names none. */
    static JsonArray byGame(JsonArray items, StubServer.Request r) {
        String game = r.param("gameCode");
        if (game == null || game.isEmpty()) return items;
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement code = e.getAsJsonObject().get("gameCode");
            if (code != null && game.equals(code.getAsString())) out.add(e);
        }
        return out;
    }

    /** One page (pageIndex from 1, pageSize) of the items, with the app's PageBean. */
    static JsonObject page(JsonArray items, StubServer.Request r) {
        int index = Math.max(1, r.intParam("pageIndex", 1));
        int size = Math.max(1, r.intParam("pageSize", 10));
        int total = items.size();
        int pages = (total + size - 1) / size;
        JsonArray slice = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(total, index * size); i++) slice.add(items.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("pageIndex", index);
        page.addProperty("pageSize", size);
        page.addProperty("totalCount", total);
        page.addProperty("pageCount", pages);
        page.addProperty("empty", total == 0);
        page.addProperty("hasNext", index < pages);
        page.addProperty("hasPrevious", index > 1);
        page.addProperty("firstResult", (index - 1) * size);
        JsonObject o = dataList(slice);
        o.add("page", page);
        return o;
    }

    /** The item whose field equals the value; INVALID_PARAMETERS when there is none. */
    static JsonObject find(JsonArray items, String field, String value) throws StubServer.Failure {
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Parameters");
    }
}
