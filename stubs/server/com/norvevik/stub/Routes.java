/* Part of the stand-in REST server (see StubServer): the endpoints, computed from the seed data and the request. */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Routes {
    private Routes() {
    }

    static void register(StubServer s) {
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
        s.route("app/version/findVersion", r -> find(s.list("version"), "type", r.param("type")));
        s.route("app/bMatch/findMatchActionPageList", r -> {
            // action 0: the matches still to be played or being played; 1: the finished ones (matchStatus 2)
            boolean finished = r.intParam("action", 0) == 1;
            JsonArray matches = new JsonArray();
            for (JsonElement e : AccountRoutes.byMatchType(byGame(s.list("guessMatches"), r), r)) {
                if ((e.getAsJsonObject().get("matchStatus").getAsInt() == 2) == finished) matches.add(e);
            }
            JsonObject data = page(matches, r);
            data.add("singleMatchList", data.remove("dataList"));
            data.add("seriesMatchList", new JsonArray());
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

    /** The item whose field equals the value; INVALID_PARAMETERS when there is none. */
    static JsonObject find(JsonArray items, String field, String value) throws StubServer.Failure {
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Parameters");
    }
}
