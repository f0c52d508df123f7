/* Part of the stand-in REST server (see StubServer): the database's endpoints (hub, leagues and their stages). */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DatabaseRoutes {
    private DatabaseRoutes() {
    }

    static void register(StubServer s) {
        s.route("app/news/types", r -> {
            // the database's game list: one entry per game channel
            JsonArray types = new JsonArray();
            for (JsonElement e : s.list("channels")) {
                JsonObject channel = e.getAsJsonObject();
                JsonObject type = new JsonObject();
                type.add("typeId", channel.get("channelId"));
                type.add("code", channel.get("gameCode"));
                type.add("gameName", channel.get("title"));
                type.addProperty("isAvailable", 1);
                types.add(type);
            }
            return Routes.dataList(types);
        });
        s.route("vote/rank/list", r -> {
            // typeId 0: the players, 1: the teams, most votes first
            List<JsonObject> ranks = where(s.list("voteRanks"), "typeId", r.param("typeId"));
            ranks.sort(Comparator.comparingInt((JsonObject o) -> o.get("num").getAsInt()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject o : ranks) {
                o.addProperty("top", out.size() + 1);
                out.add(o);
            }
            return Routes.dataList(out);
        });
        s.route("activity/findKey", r -> Routes.find(s.list("voteKeys"), "key", r.param("key")));
        // a league (gameId) has stages; the pages of the league detail read a stage (its gameId)
        s.route("app/matchType/findMatchList", r -> {
            return Routes.dataList(array(where(s.list("leagueStages"), "leagueId", r.param("bGameId"))));
        });
        s.route("app/matchType/findMatchInfo", r -> Routes.find(s.list("leagueStages"), "gameId", r.param("gameId")));
        s.route("app/teamRankCtl/findTeamRankList", r -> {
            List<JsonObject> ranks = where(s.list("teamRanks"), "gameId", r.param("gameId"));
            ranks.sort(Comparator.comparingInt(o -> o.get("ranking").getAsInt()));
            return Routes.dataList(array(ranks));
        });
        s.route("app/appMatchScheduleCtl/findMatchTeamByGameType", r -> {
            // the names of the teams that play in the stage, for the schedule's team filter
            JsonArray names = new JsonArray();
            for (JsonObject match : where(s.list("schedules"), "gameId", r.param("gameId"))) {
                for (String side : new String[]{"teamA", "teamB"}) {
                    if (!names.contains(match.get(side))) names.add(match.get(side));
                }
            }
            return Routes.dataList(names);
        });
        s.route("app/appMatchScheduleCtl/findMatchScheduleList", r -> {
            // the stage's matches (of one team when teamName names one) by date and time, one page of
            // them grouped by day
            String team = r.param("teamName");
            JsonArray matches = new JsonArray();
            List<JsonObject> all = where(s.list("schedules"), "gameId", r.param("gameId"));
            all.sort(Comparator.comparing(o -> o.get("matchDate").getAsString() + " " + o.get("matchTime").getAsString()));
            for (JsonObject match : all) {
                if (team == null || team.isEmpty() || team.equals(match.get("teamA").getAsString())
                        || team.equals(match.get("teamB").getAsString())) matches.add(match);
            }
            JsonObject page = Routes.page(matches, r);
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonElement e : page.getAsJsonArray("dataList")) {
                String date = e.getAsJsonObject().get("matchDate").getAsString();
                days.computeIfAbsent(date, d -> new JsonArray()).add(e);
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("matchDate", day.getKey());
                group.add("matchScheduleDetail", day.getValue());
                groups.add(group);
            }
            page.add("dataList", groups);
            page.addProperty("indexPageIsNull", matches.size() == 0 ? 1 : 0);
            return page;
        });
    }

    /** The items whose field equals the value. */
    private static List<JsonObject> where(JsonArray items, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(o);
        return out;
    }
}
