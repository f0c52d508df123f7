/* Part of the stand-in REST server (see StubServer): the odds rule whose changes StubServer pushes to the match's
 * websocket topic after each request (the bet page's match, odds and bets are served by GuessRoutes). */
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

    private WebSocketRoutes() {
    }

    /** The competitions with odds by guess (match, bigType and the guess the odds page shows), in seed order. */
    private static Map<String, JsonArray> groups(StubServer s) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : s.list("competitions")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("odds") || c.get("odds").isJsonNull()
                    || !c.has("group") && (!c.has("competitionTypeCode") || !c.has("bo"))) continue;
            String key = c.get("matchId").getAsString() + "/" + c.get("bigType").getAsString() + "/" + FunGuessRoutes.guess(c);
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
