/*
 * Part of the stand-in REST server (see StubServer): the fun guesses (single match and series), their bet
 * windows, bunch play and the balance, computed from the seed lists guessMatches, guessSeries, competitions,
 * users and bets. The odds and the bet serve the guess centre's bet page too; a match by id and the balance are
 * the guess centre's (GuessRoutes).
 */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class FunGuessRoutes {
    /** The app's bet answers (the codes the bet windows check). */
    static final int FORBID_BETTING = 1001;
    static final int BALANCE_TOO_LOW = 1002;
    static final int GUESS_INVALID = 32002;
    static final int GUESS_SUSPENDED = 32003;

    private FunGuessRoutes() {
    }

    static void register(StubServer s) {
        s.route("app/bMatchDetail/findMatchBoArray", r -> {
            // the rounds of the match: 1 to its bo
            JsonArray rounds = new JsonArray();
            int bo = match(s, r.param("matchId")).get("bo").getAsInt();
            for (int i = 1; i <= bo; i++) rounds.add(new JsonPrimitive(i));
            return Routes.dataList(rounds);
        });
        s.route("app/competitionDeliver/findCompetitionsByMatchId2", r -> {
            // the match's guesses of the big type, of one competition object and one round when the request
            // names them (bo -1: all rounds), each guess (its group, else its type and round) a list of its options
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement e : s.list("competitions")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("matchId").getAsString().equals(r.param("matchId"))
                        || c.get("bigType").getAsInt() != r.intParam("bigType", 1)
                        || !Routes.is(c, "competitionObject", r.param("competitionObject"))
                        || !(Routes.is(c, "bo", r.param("bo")) || "-1".equals(r.param("bo")))) continue;
                groups.computeIfAbsent(guess(c), g -> new JsonArray()).add(c);
            }
            JsonArray list = new JsonArray();
            for (JsonArray group : groups.values()) list.add(group);
            return Routes.dataList(list);
        });
        s.route("competition/findById", r -> {
            // the bunch play picks, in the order of the ids, each with its match's date and teams; ids of no guess
            // are left out. An option that does not say whether it takes bets takes them while its match is not over.
            JsonArray picks = new JsonArray();
            for (String id : r.param("id").split(",")) {
                JsonObject c = competition(s, id);
                if (c == null) continue;
                JsonObject pick = Routes.copy(c);
                JsonObject match = fromMatch(s, c, pick);
                if (!c.has("canBet")) pick.addProperty("canBet", match.get("matchStatus").getAsInt() == 3 ? 0 : 1);
                picks.add(pick);
            }
            return Routes.dataList(picks);
        });
        s.route("app/bet/save", r -> bet(s, r));
    }

    /** The guess an option belongs to within its match: its group, else its type and round. */
    static String guess(JsonObject c) {
        return c.has("group") ? c.get("group").getAsString()
                : c.get("competitionTypeCode").getAsString() + "/" + c.get("bo").getAsString();
    }

    /** A match of the guess centre, single or series. */
    private static JsonObject match(StubServer s, String id) throws StubServer.Failure {
        return Routes.find(GuessRoutes.matches(s), "bMatchId", id);
    }


    /** What the option leaves out, its match (answered) gives: the two teams, single or series (roundType) and the dates. */
    private static JsonObject fromMatch(StubServer s, JsonObject option, JsonObject into) throws StubServer.Failure {
        JsonObject match = match(s, option.get("matchId").getAsString());
        if (!option.has("teamObjArray")) {
            JsonArray teams = new JsonArray();
            for (String side : new String[]{"A", "B"}) {
                JsonObject team = new JsonObject();
                team.add("teamId", match.get("team" + side + "Id"));
                team.add("name", match.get("team" + side + "Name"));
                team.add("img", match.get("team" + side + "Logo"));
                teams.add(team);
            }
            into.add("teamObjArray", teams);
        }
        for (String field : new String[]{"roundType", "matchDate", "allMatchStartDate", "allMatchEndDate"}) {
            if (!option.has(field) && match.has(field)) into.add(field, match.get(field));
        }
        return match;
    }

    private static JsonObject competition(StubServer s, String id) {
        for (JsonElement e : s.list("competitions")) {
            if (e.getAsJsonObject().get("competitionId").getAsString().equals(id.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Saves the signed-in user's bet on one guess option, or on several as one bunch (betType 1, odds
     * multiplied), and takes the stake from the balance; a bonus pool option's pool grows by the stake.
     */
    private static JsonObject bet(StubServer s, StubServer.Request r) throws StubServer.Failure {
        JsonObject user = Routes.user(s, r);
        JsonArray picks = new JsonArray();
        BigDecimal odds = BigDecimal.ONE;
        for (String id : r.param("competitionId").split(",")) {
            JsonObject c = competition(s, id);
            if (c == null) throw new StubServer.Failure(GUESS_INVALID, "Guess invalid or missing");
            if (match(s, c.get("matchId").getAsString()).get("matchStatus").getAsInt() == 3) {
                throw new StubServer.Failure(FORBID_BETTING, "Forbid Betting");
            }
            if ((c.has("r") && c.get("r").getAsInt() != -1) || (c.has("canBet") && c.get("canBet").getAsInt() == 0)) {
                throw new StubServer.Failure(GUESS_SUSPENDED, "Guess suspended");
            }
            picks.add(c);
            if (c.has("odds") && !c.get("odds").isJsonNull()) odds = odds.multiply(new BigDecimal(c.get("odds").getAsString()));
        }
        int money = r.intParam("guessMoney", 0);
        if (money <= 0) throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Parameters");
        BigDecimal balance = new BigDecimal(user.get("usableSum").getAsString());
        if (balance.compareTo(BigDecimal.valueOf(money)) < 0) {
            throw new StubServer.Failure(BALANCE_TOO_LOW, "Not enough coins");
        }
        JsonObject first = picks.get(0).getAsJsonObject();
        JsonObject bet = new JsonObject();
        bet.addProperty("userId", user.get("userId").getAsString());
        for (String field : new String[]{"matchId", "matchName", "gameCode", "competitionTypeName", "competitionTypeCode",
                "competitionObject", "bo", "bigType", "roundType", "teamObjArray"}) {
            if (first.has(field)) bet.add(field, first.get(field));
        }
        fromMatch(s, first, bet);
        bet.add("betLabel", first.get("label"));
        bet.add("competitionId", first.get("competitionId"));
        bet.addProperty("competitionIds", r.param("competitionId"));
        bet.addProperty("betType", r.intParam("betType", 0));
        bet.addProperty("betTrace", r.param("betTrace"));
        bet.addProperty("amount", money);
        bet.addProperty("odds", odds.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        JsonArray results = new JsonArray();
        for (JsonElement c : picks) results.add(c.getAsJsonObject().get("label"));
        bet.add("results", results);
        bet.addProperty("multiCount", picks.size());
        bet.addProperty("betResult", -1); // to come, till the match is settled
        bet.addProperty("income", "0");
        bet.addProperty("notified", false);
        bet.addProperty("betTime", System.currentTimeMillis());
        // each option of the bet as my guesses' detail lists a bunch: what was bet on, its match, no result yet
        JsonArray multiBet = new JsonArray();
        for (JsonElement c : picks) {
            JsonObject leg = Routes.copy(c.getAsJsonObject());
            fromMatch(s, c.getAsJsonObject(), leg);
            leg.add("betLabel", c.getAsJsonObject().get("label"));
            leg.addProperty("betResult", -1);
            leg.add("results", new JsonArray());
            multiBet.add(leg);
        }
        bet.add("multiBet", multiBet);
        s.list("bets").add(bet);
        user.addProperty("usableSum", balance.subtract(BigDecimal.valueOf(money)).toPlainString());
        for (JsonElement c : picks) {
            JsonObject pick = c.getAsJsonObject();
            if (pick.has("competitionObject") && pick.get("competitionObject").getAsInt() == 5) {
                pick.addProperty("childLabel", pick.get("childLabel").getAsFloat() + money);
            }
        }
        return new JsonObject();
    }
}
