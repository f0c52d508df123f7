/*
 * Part of the stand-in REST server (see StubServer): the team database — hot teams, labels and the ranking,
 * the team search, the follows of a team, the head-to-head record of two teams with the users'
 * support votes, a played match's games, and the player transfers — computed from the seed lists teams,
 * searchTags, searchTagTypes, matchAreas, follows, teamSupports, guessMatches (the played ones, matchStatus 3),
 * matchGames, articles, transferRegions and transfers.
 */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class TeamRoutes {
    private TeamRoutes() {
    }

    static void register(StubServer s) {
        s.route("search/tag/listHotAll", r -> Routes.dataList(filter(s.list("searchTags"), "isHot", "1")));
        s.route("search/tag/type/list", r -> Routes.dataList(s.list("searchTagTypes")));
        s.route("search/tag/listAll", r ->
                Routes.dataList(filter(s.list("searchTags"), "searchTagTypeId", r.param("searchTagTypeId"))));
        s.route("team/listRank", r -> {
            // the game's teams by world ranking
            List<JsonObject> teams = new ArrayList<>();
            for (JsonElement e : Routes.byGame(s.list("teams"), r)) teams.add(e.getAsJsonObject());
            teams.sort((a, b) -> a.get("worldRanking").getAsInt() - b.get("worldRanking").getAsInt());
            JsonArray rank = new JsonArray();
            for (JsonObject t : teams) {
                JsonObject item = new JsonObject();
                item.add("teamId", t.get("teamId"));
                item.add("name", t.get("teamName"));
                item.add("logo", t.get("logo"));
                item.add("integral", t.get("integral"));
                item.add("worldRanking", t.get("worldRanking"));
                rank.add(item);
            }
            return Routes.dataList(rank);
        });
        s.route("app/dataLibrary/findMatchAreaList", r -> Routes.dataList(s.list("matchAreas")));
        s.route("app/dataLibrary/findGameTeamPageList", r -> {
            // the teams whose name holds the request's name, of its game, match area and hotness when it names them
            String name = r.param("name") == null ? "" : r.param("name").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement e : Routes.byGame(s.list("teams"), r)) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("teamName").getAsString().toLowerCase(Locale.ROOT).contains(name)
                        || !Routes.is(t, "matchAreaId", r.param("matchAreaId")) || !Routes.is(t, "isHot", r.param("isHot"))) continue;
                JsonObject item = new JsonObject();
                item.add("id", t.get("teamId"));
                item.add("name", t.get("teamName"));
                item.add("logo", t.get("logo"));
                item.add("appLogo", t.get("logo"));
                item.add("matchAreaId", t.get("matchAreaId"));
                found.add(item);
            }
            return Routes.page(found, r);
        });
        s.route("userCenter/teamAtten/isAtten", r -> follow(s, r) != null);
        s.route("userCenter/teamAtten/save", r -> {
            if (follow(s, r) == null) {
                Routes.find(s.list("teams"), "teamId", r.param("teamId"));
                JsonObject follow = new JsonObject();
                follow.add("userId", Routes.user(s, r).get("userId"));
                follow.addProperty("teamId", r.param("teamId"));
                s.list("follows").add(follow);
            }
            return true;
        });
        s.route("userCenter/teamAtten/delete", r -> {
            JsonObject follow = follow(s, r);
            if (follow == null) throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Not Followed");
            s.list("follows").remove(follow);
            return true;
        });
        s.route("app/dataLibrary/findVsRecodeByTeamId", r -> Routes.page(played(s, r.param("teamId"), null), r));
        s.route("app/dataLibrary/findTeamAVSTeamBMatchInfoPageList", r ->
                Routes.page(played(s, r.param("teamAId"), r.param("teamBId")), r));
        s.route("app/dataLibrary/teamCompare", r -> compare(s, r));
        s.route("app/team/user/record/add", r -> {
            // the user's support for a team of the pair; one vote a user and pair
            JsonObject user = Routes.user(s, r);
            String a = r.param("taTeamId");
            String b = r.param("tbTeamId");
            String team = r.param("supportTeamId");
            if (!team.equals(a) && !team.equals(b) || supportOf(s, user, a, b) != null) {
                throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Parameters");
            }
            JsonObject vote = new JsonObject();
            vote.add("userId", user.get("userId"));
            vote.addProperty("taTeamId", a);
            vote.addProperty("tbTeamId", b);
            vote.addProperty("supportTeamId", team);
            s.list("teamSupports").add(vote);
            return true;
        });
        s.route("app/bMatch/getById", r -> {
            // the match with its teams' nationalities and their supporters
            JsonObject match = Routes.copy(Routes.find(GuessRoutes.matches(s), "bMatchId", r.param("bMatchId")));
            if (match.has("teamAId") && !match.get("teamAId").getAsString().isEmpty()) {
                String a = match.get("teamAId").getAsString();
                String b = match.get("teamBId").getAsString();
                match.add("teamANationality", Routes.find(s.list("teams"), "teamId", a).get("nationality"));
                match.add("teamBNationality", Routes.find(s.list("teams"), "teamId", b).get("nationality"));
                addSupport(s, r, match, a, b);
            }
            return match;
        });
        s.route("app/dataLibrary/findMatchDetail", r -> {
            // the games of the played match, by bo, with the supporters of its two teams
            JsonObject match = Routes.find(s.list("guessMatches"), "bMatchId", r.param("bMatchId"));
            JsonObject result = Routes.dataList(filter(s.list("matchGames"), "bMatchId", r.param("bMatchId")));
            if (match.has("teamAId")) {
                addSupport(s, r, result, match.get("teamAId").getAsString(), match.get("teamBId").getAsString());
            }
            return result;
        });
        s.route("article/related", r -> {
            // the game's articles whose keywords (or title) name one of the tags
            JsonArray related = new JsonArray();
            for (JsonElement e : Routes.byGame(s.list("articles"), r)) {
                JsonObject article = e.getAsJsonObject();
                String words = (article.has("keywords") ? "," + article.get("keywords").getAsString() + "," : "")
                        + article.get("title").getAsString();
                for (String tag : String.valueOf(r.param("tags")).split(",")) {
                    if (!tag.isEmpty() && words.contains(tag)) {
                        related.add(e);
                        break;
                    }
                }
            }
            return Routes.dataList(related);
        });
        s.route("gamePlayerTransfer/region/findAll", r -> Routes.dataList(s.list("transferRegions")));
        s.route("gamePlayerTransfer/findPageList", r -> {
            // the region's transfers, the latest first
            List<JsonObject> transfers = new ArrayList<>();
            for (JsonElement e : filter(s.list("transfers"), "region", r.param("region"))) transfers.add(e.getAsJsonObject());
            transfers.sort((a, b) -> Long.compare(b.get("changeTime").getAsLong(), a.get("changeTime").getAsLong()));
            JsonArray sorted = new JsonArray();
            for (JsonObject t : transfers) sorted.add(t);
            return Routes.page(sorted, r);
        });
    }

    /** The items whose field is the value. */
    private static JsonArray filter(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (item.has(field) && item.get(field).getAsString().equals(String.valueOf(value))) out.add(item);
        }
        return out;
    }

    /** The signed-in user's follow of the request's team; null when there is none. */
    private static JsonObject follow(StubServer s, StubServer.Request r) throws StubServer.Failure {
        String userId = Routes.user(s, r).get("userId").getAsString();
        for (JsonElement e : s.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(userId) && f.get("teamId").getAsString().equals(r.param("teamId"))) {
                return f;
            }
        }
        return null;
    }

    /** The played matches of team a (against team b when given), the latest first. */
    private static JsonArray played(StubServer s, String a, String b) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : s.list("guessMatches")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("matchStatus").getAsInt() != 3 || !m.has("teamAId")) continue;
            String ta = m.get("teamAId").getAsString();
            String tb = m.get("teamBId").getAsString();
            boolean ofA = ta.equals(a) || tb.equals(a);
            if (ofA && (b == null || ta.equals(b) || tb.equals(b))) matches.add(m);
        }
        matches.sort((x, y) -> Long.compare(y.get("matchDate").getAsLong(), x.get("matchDate").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject m : matches) {
            JsonObject item = Routes.copy(m);
            item.addProperty("gameName", m.get("bMatchName").getAsString());
            out.add(item);
        }
        return out;
    }

    /** The signed-in user's vote on the pair of teams; null when there is none or no one is signed in. */
    private static JsonObject supportOf(StubServer s, JsonObject user, String a, String b) {
        for (JsonElement e : s.list("teamSupports")) {
            JsonObject v = e.getAsJsonObject();
            if (user != null && v.get("userId").equals(user.get("userId")) && pair(v, a, b)) return v;
        }
        return null;
    }

    private static boolean pair(JsonObject vote, String a, String b) {
        String ta = vote.get("taTeamId").getAsString();
        String tb = vote.get("tbTeamId").getAsString();
        return ta.equals(a) && tb.equals(b) || ta.equals(b) && tb.equals(a);
    }

    /** Adds the pair's supporters of each team, and supportStatus: 1 once the signed-in user voted, else 0. */
    private static void addSupport(StubServer s, StubServer.Request r, JsonObject into, String a, String b) {
        // the supporters the seed gives a match, then the users' votes
        int forA = into.has("teamASupporters") ? into.get("teamASupporters").getAsInt() : 0;
        int forB = into.has("teamBSupporters") ? into.get("teamBSupporters").getAsInt() : 0;
        for (JsonElement e : s.list("teamSupports")) {
            JsonObject v = e.getAsJsonObject();
            if (!pair(v, a, b)) continue;
            if (v.get("supportTeamId").getAsString().equals(a)) forA++;
            else forB++;
        }
        JsonObject user;
        try {
            user = Routes.user(s, r);
        } catch (StubServer.Failure notSignedIn) {
            user = null;
        }
        into.addProperty("teamASupporters", forA);
        into.addProperty("teamBSupporters", forB);
        into.addProperty("supportStatus", supportOf(s, user, a, b) == null ? 0 : 1);
    }

    /** Two teams side by side: their facts, head-to-head wins (dzsl), supporters and game data. */
    private static JsonObject compare(StubServer s, StubServer.Request r) throws StubServer.Failure {
        String a = r.param("teamAId");
        String b = r.param("teamBId");
        JsonObject ta = Routes.find(s.list("teams"), "teamId", a);
        JsonObject tb = Routes.find(s.list("teams"), "teamId", b);
        JsonObject bean = new JsonObject();
        for (JsonObject t : new JsonObject[]{ta, tb}) {
            String side = t == ta ? "teamA" : "teamB";
            bean.add(side + "Name", t.get("teamName"));
            bean.add(side + "Nationality", t.get("nationality"));
            bean.add(side + "GameItem", t.get("gameItem"));
            bean.add(side + "WorldRanking", t.get("worldRanking"));
            bean.add(side + "MatchAreaRanking", t.get("matchAreaRanking"));
            bean.add(side + "AppLogo", t.get("logo"));
            bean.add(side + "EstablishTime", t.get("establishTime"));
            bean.add(side + "Honor", t.get("honor"));
        }
        int winsA = 0;
        JsonArray matches = played(s, a, b);
        for (JsonElement e : matches) {
            JsonObject m = e.getAsJsonObject();
            int diff = m.get("scoreA").getAsInt() - m.get("scoreB").getAsInt();
            if (m.get("teamAId").getAsString().equals(a) ? diff > 0 : diff < 0) winsA++;
        }
        int n = matches.size();
        int rateA = n == 0 ? 0 : Math.round(100f * winsA / n);
        JsonObject dzsl = new JsonObject();
        dzsl.addProperty("title", "对战胜率");
        dzsl.addProperty("key", "dzsl");
        dzsl.addProperty("v1", String.valueOf(rateA));
        dzsl.addProperty("v2", String.valueOf(n == 0 ? 0 : 100 - rateA));
        dzsl.addProperty("matchTimes", String.valueOf(n));
        bean.add("dzsl", dzsl);
        bean.addProperty("matchTimes", n);
        JsonObject result = new JsonObject();
        result.addProperty("name", "对战");
        result.addProperty("teamATimes", String.valueOf(winsA));
        result.addProperty("teamBTimes", String.valueOf(n - winsA));
        result.add("teamARate", dzsl.get("v1"));
        result.add("teamBRate", dzsl.get("v2"));
        JsonArray results = new JsonArray();
        results.add(result);
        bean.add("result", results);
        // the game data both teams have, side by side
        JsonArray data = new JsonArray();
        JsonArray listA = gameData(ta);
        JsonArray listB = gameData(tb);
        for (JsonElement ea : listA) {
            for (JsonElement eb : listB) {
                JsonObject da = ea.getAsJsonObject();
                JsonObject db = eb.getAsJsonObject();
                if (!da.get("key").equals(db.get("key"))) continue;
                JsonObject item = new JsonObject();
                item.add("title", da.get("title"));
                item.add("key", da.get("key"));
                item.add("v1", da.get("v"));
                item.add("v2", db.get("v"));
                item.add("p1", da.get("p"));
                item.add("p2", db.get("p"));
                data.add(item);
            }
        }
        bean.add("teamCompareData", data);
        addSupport(s, r, bean, a, b);
        return bean;
    }

    /** The team's own game data (the entry of gameDataList under its own id). */
    private static JsonArray gameData(JsonObject team) {
        for (JsonElement e : team.getAsJsonArray("gameDataList")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("teamId").equals(team.get("teamId"))) return g.getAsJsonArray("list");
        }
        return new JsonArray();
    }
}
