/* Part of the stand-in REST server (see StubServer): the endpoints, computed from the seed data and the request. */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Routes {
    private Routes() {
    }

    static void register(StubServer s) {
        PushRoutes.register(s);
        GuessRoutes.register(s);
        FunGuessRoutes.register(s);
        TeamRoutes.register(s);
        AccountRoutes.register(s);
        s.route("functionSwitch/listAll", r -> dataList(s.list("functionSwitches")));
        s.route("counter/active-user", r -> s.count("activeUsers", r.param("sessionId")));
        s.route("push/mapped/bind", r -> s.count("pushBindings", r.param("deviceToken")));
        s.route("channel/listAll", r -> dataList(s.list("channels")));
        s.route("article/findPageList", r -> page(byGame(s.list("articles"), r), r));
        s.route("app/bMatch/findMatchTypePageList", r -> page(byGame(s.list("matches"), r), r));
        s.route("team/detail", r -> find(s.list("teams"), "teamId", r.param("teamId")));
        s.route("app/advertisement/list", r -> dataList(byGame(s.list("banners"), r)));
        s.route("video/findPageList", r -> page(byGame(s.list("videos"), r), r));
        s.route("app/bMatch/findMatchActionPageList", r -> {
            // action 0: the matches played or being played (matchStatus 2, 3), a page of the latest first, shown
            // oldest first (the app puts earlier pages above); 1: the matches to come (matchStatus 1), earliest
            // first. matchTypeId: the match classes to keep (comma-separated); the series come on the first page
            boolean past = r.intParam("action", 0) == 0;
            String types = r.param("matchTypeId");
            java.util.List<String> kept = types == null || types.isEmpty() ? null : java.util.Arrays.asList(types.split(","));
            java.util.List<JsonObject> singles = new java.util.ArrayList<>();
            JsonArray series = new JsonArray();
            for (JsonElement e : byGame(GuessRoutes.matches(s), r)) {
                JsonObject m = e.getAsJsonObject();
                if ((m.get("matchStatus").getAsInt() != 1) != past
                        || kept != null && (!m.has("matchTypeId") || !kept.contains(m.get("matchTypeId").getAsString()))) continue;
                if (s.list("guessSeries").contains(m)) series.add(m);
                else singles.add(m);
            }
            singles.sort((a, b) -> (past ? -1 : 1) * Long.compare(a.get("matchDate").getAsLong(), b.get("matchDate").getAsLong()));
            JsonArray matches = new JsonArray();
            singles.forEach(matches::add);
            JsonObject data = page(matches, r);
            JsonArray single = data.remove("dataList").getAsJsonArray();
            JsonArray shown = new JsonArray();
            for (int i = 0; i < single.size(); i++) shown.add(single.get(past ? single.size() - 1 - i : i));
            data.add("singleMatchList", shown);
            data.add("seriesMatchList", r.intParam("pageIndex", 1) == 1 ? series : new JsonArray());
            JsonObject bean = new JsonObject();
            bean.add("data", data);
            return bean;
        });
        s.route("app/activity/award/user/checkVoteActivity", r -> {
            // the user's share-and-vote reward: status 0 while not yet received, and its coins
            JsonObject user = user(s, r);
            JsonObject status = new JsonObject();
            status.add("status", user.get("voteStatus"));
            status.add("coin", user.get("voteCoin"));
            return status;
        });
        s.route("app/bet/lastBetResult", r -> {
            // the user's settled winning bets not yet shown; answering marks them shown
            String userId = user(s, r).get("userId").getAsString();
            JsonArray wins = new JsonArray();
            for (JsonElement e : s.list("bets")) {
                JsonObject bet = e.getAsJsonObject();
                if (userId.equals(bet.get("userId").getAsString()) && bet.get("betResult").getAsInt() == 1
                        && !bet.get("notified").getAsBoolean()) {
                    wins.add(bet);
                    bet.addProperty("notified", true);
                }
            }
            return page(wins, r);
        });
        VideoRoutes.register(s);
        DatabaseRoutes.register(s);
        NewsRoutes.register(s);
    }

    /** The user whose token the request carries; USER_NOT_LOGIN when there is none. */
    static JsonObject user(StubServer s, StubServer.Request r) throws StubServer.Failure {
        String token = r.param("loginToken");
        for (JsonElement e : token == null || token.isEmpty() ? new JsonArray() : s.list("users")) {
            if (e.getAsJsonObject().get("token").getAsString().equals(token)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure(StubServer.USER_NOT_LOGIN, "User Not Login");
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

    /** A shallow copy of the item, to answer with fields added. */
    static JsonObject copy(JsonObject item) {
        JsonObject out = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : item.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** Whether the item's field is the value; true when there is no value to match. */
    static boolean is(JsonObject item, String field, String value) {
        return value == null || value.isEmpty() || item.has(field) && item.get(field).getAsString().equals(value);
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
