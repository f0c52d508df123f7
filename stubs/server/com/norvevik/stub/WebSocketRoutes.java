/* Part of the stand-in REST server (see StubServer): the bet page's match, odds and bets, and the odds rule whose
 * changes StubServer pushes to the match's websocket topic after each request. */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class WebSocketRoutes {
    /** The topic of a match's odds (GuessFunDetailFragment). */
    static final String MATCH_TOPIC = "GUEST.topic.app.game.yxjc.match.";
    /** The coins the book weighs its opening odds as, against the stakes placed. */
    static final double BOOK_DEPTH = 1000;
    static final int BALANCE_TOO_LOW = 1002;

    private WebSocketRoutes() {
    }

    static void register(StubServer s) {
        s.route("app/bMatch/getById", r -> Routes.find(s.list("guessMatches"), "bMatchId", r.param("bMatchId")));
        s.route("app/competitionDeliver/findCompetitionsByMatchId2", r -> {
            // the match's odds of the guess kind (bigType), one group per guess
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups(s).entrySet()) {
                if (group.getKey().startsWith(r.param("matchId") + "/" + r.intParam("bigType", 1) + "/")) list.add(group.getValue());
            }
            return Routes.dataList(list);
        });
        s.route("app/bet/save", r -> {
            // a bet on one option: the stake leaves the balance and the bet joins the user's bets
            JsonObject user = Routes.user(s, r);
            JsonObject competition = Routes.find(s.list("competitions"), "competitionId", r.param("competitionId"));
            int amount = r.intParam("guessMoney", 0);
            long balance = Long.parseLong(user.get("usableSum").getAsString());
            if (amount <= 0) throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Parameters");
            if (amount > balance) throw new StubServer.Failure(BALANCE_TOO_LOW, "Balance Too Low");
            user.addProperty("usableSum", String.valueOf(balance - amount));
            JsonObject bet = new JsonObject();
            bet.add("userId", user.get("userId"));
            bet.add("competitionId", competition.get("competitionId"));
            bet.add("odds", competition.get("odds"));
            bet.addProperty("amount", amount);
            bet.addProperty("betType", r.intParam("betType", 0));
            bet.addProperty("betResult", 0);
            bet.addProperty("notified", false);
            s.list("bets").add(bet);
            return new JsonObject();
        });
    }

    /** The competitions by guess: match, bigType, type and Bo, in seed order. */
    private static Map<String, JsonArray> groups(StubServer s) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : s.list("competitions")) {
            JsonObject c = e.getAsJsonObject();
            String key = c.get("matchId").getAsString() + "/" + c.get("bigType").getAsString() + "/"
                    + c.get("competitionTypeCode").getAsString() + "/" + c.get("bo").getAsString();
            groups.computeIfAbsent(key, k -> new JsonArray()).add(c);
        }
        return groups;
    }

    /**
     * The odds rule: each option of a guess is priced from its opening odds (orgOdds) and the stakes of the bets on
     * the guess's options, as if the book held BOOK_DEPTH coins spread by the opening odds: an option's share is
     * (its opening share of the book + its stakes) / (the book + all stakes), and its odds 1 / (share x the
     * opening margin), so a stake on an option shortens its odds and lengthens the others'. The odds that changed
     * are stored and published to their match's topic as {competitionList: [{competitionId, odds}]}.
     */
    static void pushOddsChanges(StubServer s) {
        Map<String, Double> stakes = new HashMap<>();
        for (JsonElement e : s.list("bets")) {
            JsonObject bet = e.getAsJsonObject();
            if (bet.has("competitionId")) stakes.merge(bet.get("competitionId").getAsString(), bet.get("amount").getAsDouble(), Double::sum);
        }
        Map<String, JsonArray> changes = new LinkedHashMap<>();
        for (JsonArray group : groups(s).values()) {
            double margin = 0;
            double staked = 0;
            for (JsonElement e : group) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("orgOdds")) c.add("orgOdds", c.get("odds"));
                margin += 1 / c.get("orgOdds").getAsDouble();
                staked += stakes.getOrDefault(c.get("competitionId").getAsString(), 0.0);
            }
            for (JsonElement e : group) {
                JsonObject c = e.getAsJsonObject();
                double opening = 1 / c.get("orgOdds").getAsDouble() / margin * BOOK_DEPTH;
                double share = (opening + stakes.getOrDefault(c.get("competitionId").getAsString(), 0.0)) / (BOOK_DEPTH + staked);
                String odds = String.format(Locale.ROOT, "%.2f", Math.max(1.01, 1 / (share * margin)));
                if (c.get("odds").getAsDouble() == Double.parseDouble(odds)) continue;
                c.addProperty("odds", odds);
                JsonObject change = new JsonObject();
                change.addProperty("competitionId", c.get("competitionId").getAsString());
                change.addProperty("odds", odds);
                changes.computeIfAbsent(c.get("matchId").getAsString(), k -> new JsonArray()).add(change);
            }
        }
        for (Map.Entry<String, JsonArray> match : changes.entrySet()) {
            JsonObject body = new JsonObject();
            body.add("competitionList", match.getValue());
            s.publish(MATCH_TOPIC + match.getKey(), body.toString());
        }
    }
}
