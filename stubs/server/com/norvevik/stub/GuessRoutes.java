/* Part of the stand-in REST server (see StubServer): the guess centre's match classes, match push watches and
 * balance, and its matches (single and series) that the match list reads. A match by id, team compare,
 * head-to-head, support votes, related news, live data and the team search are the team database's (TeamRoutes);
 * odds and bets are the fun guesses' (FunGuessRoutes). */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class GuessRoutes {
    private GuessRoutes() {
    }

    static void register(StubServer s) {
        s.route("app/dataLibrary/findMatchClass", r -> {
            // the match classes (leagues) of the game's guess matches, one class per matchTypeId
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonElement e : Routes.byGame(matches(s), r)) {
                JsonObject m = e.getAsJsonObject();
                if (!m.has("matchTypeId")) continue;
                JsonObject type = new JsonObject();
                type.add("matchTypeId", m.get("matchTypeId"));
                type.add("matchTypeName", m.get("bMatchName"));
                types.putIfAbsent(m.get("matchTypeId").getAsString(), type);
            }
            JsonArray list = new JsonArray();
            types.values().forEach(list::add);
            JsonObject game = new JsonObject();
            game.addProperty("gameCode", r.param("gameCode"));
            game.addProperty("name", r.param("gameCode"));
            game.add("matchType", list);
            JsonArray games = new JsonArray();
            games.add(game);
            return Routes.dataList(games);
        });
        s.route("push/watch-match/subscribed", r -> watch(s, r) != null);
        s.route("push/watch-match/bind", r -> {
            if (watch(s, r) == null) {
                JsonObject watch = new JsonObject();
                watch.addProperty("deviceToken", r.param("deviceToken"));
                watch.addProperty("bmatchId", r.param("bmatchId"));
                s.list("matchWatches").add(watch);
            }
            return new JsonObject();
        });
        s.route("push/watch-match/unbind", r -> {
            s.list("matchWatches").remove(watch(s, r));
            return new JsonObject();
        });
        s.route("app/gameAccount/findGameAccountUsableSum", r -> Routes.user(s, r).get("usableSum").getAsString());
    }

    /** The guess matches: the single ones and the series. */
    static JsonArray matches(StubServer s) {
        JsonArray all = new JsonArray();
        all.addAll(s.list("guessMatches"));
        all.addAll(s.list("guessSeries"));
        return all;
    }

    private static JsonObject watch(StubServer s, StubServer.Request r) {
        for (JsonElement e : s.list("matchWatches")) {
            JsonObject watch = e.getAsJsonObject();
            if (watch.get("deviceToken").getAsString().equals(String.valueOf(r.param("deviceToken")))
                    && watch.get("bmatchId").getAsString().equals(r.param("bmatchId"))) return watch;
        }
        return null;
    }
}
