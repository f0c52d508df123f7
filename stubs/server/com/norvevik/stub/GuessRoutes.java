/* Part of the stand-in REST server (see StubServer): the guess centre's endpoints (match list, match classes,
 * match info and team support, odds, balance and bets, team compare, head-to-head, related news, live data,
 * and the team search of its title bar). */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GuessRoutes {
    private GuessRoutes() {
    }

    static void register(StubServer s) {
        // the team search that the guess centre's search icon opens (the team database serves the same two)
        s.route("search/tag/type/list", r -> Routes.dataList(s.list("searchTagTypes")));
        s.route("app/dataLibrary/findGameTeamPageList", r -> {
            // the teams whose name holds the request's name (any case), of its game when it names one
            String name = String.valueOf(r.param("name")).toLowerCase(java.util.Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement e : Routes.byGame(s.list("teams"), r)) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("teamName").getAsString().toLowerCase(java.util.Locale.ROOT).contains(name)) continue;
                JsonObject item = new JsonObject();
                item.add("id", t.get("teamId"));
                item.add("name", t.get("teamName"));
                found.add(item);
            }
            return Routes.page(found, r);
        });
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
        s.route("app/bMatch/getById", r -> matchInfo(s, r, find(matches(s), "bMatchId", r.param("bMatchId"))));
        s.route("app/team/user/record/add", r -> {
            // a signed-in user's support of one team of a pair, once per pair
            String userId = Routes.user(s, r).get("userId").getAsString();
            if (supportOf(s, userId, r.param("taTeamId"), r.param("tbTeamId")) != null) {
                throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Already Supported");
            }
            JsonObject support = new JsonObject();
            support.addProperty("userId", userId);
            support.addProperty("taTeamId", r.param("taTeamId"));
            support.addProperty("tbTeamId", r.param("tbTeamId"));
            support.addProperty("supportTeamId", r.param("supportTeamId"));
            s.list("teamSupports").add(support);
            return new JsonObject();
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
        s.route("app/dataLibrary/teamCompare", r -> {
            JsonObject compare = pair(s.list("teamCompares"), r.param("teamAId"), r.param("teamBId"));
            return compare == null ? new JsonObject() : compare;
        });
        s.route("app/dataLibrary/findTeamAVSTeamBMatchInfoPageList", r -> {
            // the finished matches between the two teams, newest first
            JsonArray history = new JsonArray();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : matches(s)) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("matchStatus").getAsInt() == 3 && samePair(m, r.param("teamAId"), r.param("teamBId"))) found.add(m);
            }
            found.sort((a, b) -> Long.compare(b.get("matchDate").getAsLong(), a.get("matchDate").getAsLong()));
            found.forEach(history::add);
            return Routes.page(history, r);
        });
        s.route("article/related", r -> {
            // the game's articles tagged with one of the names (the two teams)
            List<String> tags = Arrays.asList(String.valueOf(r.param("tags")).split(","));
            JsonArray related = new JsonArray();
            for (JsonElement e : Routes.byGame(s.list("articles"), r)) {
                JsonElement articleTags = e.getAsJsonObject().get("tags");
                if (articleTags == null) continue;
                for (String tag : articleTags.getAsString().split(",")) {
                    if (tags.contains(tag)) {
                        related.add(e);
                        break;
                    }
                }
            }
            return Routes.dataList(related);
        });
        s.route("app/dataLibrary/findMatchDetail", r -> {
            // the live data of each Bo of the match, with its teams' support
            JsonObject match = find(matches(s), "bMatchId", r.param("bMatchId"));
            if (match == null) throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Parameters");
            JsonObject info = matchInfo(s, r, match);
            JsonObject result = new JsonObject();
            result.add("teamASupporters", info.get("teamASupporters"));
            result.add("teamBSupporters", info.get("teamBSupporters"));
            result.addProperty("supportStatus", match.get("matchStatus").getAsInt() == 3 ? 3 : 2 - info.get("supportStatus").getAsInt());
            JsonArray bos = new JsonArray();
            for (JsonElement e : s.list("matchGames")) {
                if (e.getAsJsonObject().get("bMatchId").getAsString().equals(r.param("bMatchId"))) bos.add(e);
            }
            result.add("dataList", bos);
            return result;
        });
    }

    /** The guess matches: the single ones and the series. */
    static JsonArray matches(StubServer s) {
        JsonArray all = new JsonArray();
        all.addAll(s.list("guessMatches"));
        all.addAll(s.list("guessSeries"));
        return all;
    }

    /** The match with its supporters counted from the seed's and the users' support, and the caller's support status. */
    private static JsonObject matchInfo(StubServer s, StubServer.Request r, JsonObject match) throws StubServer.Failure {
        if (match == null) throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Parameters");
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> field : match.entrySet()) info.add(field.getKey(), field.getValue());
        String a = match.has("teamAId") ? match.get("teamAId").getAsString() : null;
        String b = match.has("teamBId") ? match.get("teamBId").getAsString() : null;
        // the supporters the seed gives the match (none when it gives none), then the users' votes
        int supportA = match.has("teamASupporters") ? match.get("teamASupporters").getAsInt() : 0;
        int supportB = match.has("teamBSupporters") ? match.get("teamBSupporters").getAsInt() : 0;
        for (JsonElement e : s.list("teamSupports")) {
            JsonObject support = e.getAsJsonObject();
            if (!samePair(support, a, b, "taTeamId", "tbTeamId")) continue;
            if (support.get("supportTeamId").getAsString().equals(a)) supportA++;
            else supportB++;
        }
        info.addProperty("teamASupporters", supportA);
        info.addProperty("teamBSupporters", supportB);
        String userId = null;
        try {
            userId = Routes.user(s, r).get("userId").getAsString();
        } catch (StubServer.Failure notSignedIn) {
            // a guest sees the counts and has not voted
        }
        info.addProperty("supportStatus", userId != null && supportOf(s, userId, a, b) != null ? 1 : 0);
        return info;
    }

    private static JsonObject supportOf(StubServer s, String userId, String a, String b) {
        for (JsonElement e : s.list("teamSupports")) {
            JsonObject support = e.getAsJsonObject();
            if (support.get("userId").getAsString().equals(userId) && samePair(support, a, b, "taTeamId", "tbTeamId")) return support;
        }
        return null;
    }

    private static JsonObject watch(StubServer s, StubServer.Request r) {
        for (JsonElement e : s.list("matchWatches")) {
            JsonObject watch = e.getAsJsonObject();
            if (watch.get("deviceToken").getAsString().equals(String.valueOf(r.param("deviceToken")))
                    && watch.get("bmatchId").getAsString().equals(r.param("bmatchId"))) return watch;
        }
        return null;
    }

    private static JsonObject pair(JsonArray items, String a, String b) {
        for (JsonElement e : items) {
            if (samePair(e.getAsJsonObject(), a, b)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean samePair(JsonObject o, String a, String b) {
        return samePair(o, a, b, "teamAId", "teamBId");
    }

    private static boolean samePair(JsonObject o, String a, String b, String fieldA, String fieldB) {
        if (!o.has(fieldA) || !o.has(fieldB)) return false;
        String x = o.get(fieldA).getAsString();
        String y = o.get(fieldB).getAsString();
        return x.equals(a) && y.equals(b) || x.equals(b) && y.equals(a);
    }

    /** The item whose field equals the value; null when there is none. */
    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }
}
