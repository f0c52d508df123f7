/*
 * Part of the stand-in REST server (see StubServer): the account's endpoints (login, register, password,
 * profile, personal centre, daily sign-in, wallet, orders, followed teams, my bets and gains, bookmarks,
 * messages), computed from the seed's users and the request. It also stands in for two outside services the
 * app never calls itself:
 * - the SMS gateway: the codes it sends are kept in the list smsCodes; "sms/outbox" reads the last one sent to a
 *   phone, as the phone would receive it;
 * - the billing service: "payment/pay" is its payment page, which answers the order unpaid; "payment/notify" is
 *   its callback of a payment made, which only a test calls; the server then credits the user's coins.
 * StubServer hands it the multipart bodies (the avatar upload) to read.
 */
package com.norvevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Random;

final class AccountRoutes {
    /** The app's error codes (CommonUtils.handleRequestResult). */
    static final int VERIFY_CODE_ERROR = 6;
    static final int PHONE_EXISTS = 9;
    static final int WRONG_PASSWORD = 11;
    static final int USER_NOT_EXIST = 13;
    static final int NICKNAME_EXISTS = 15;
    static final int OLD_PASSWORD_ERROR = 43;
    /** The operateType of an SMS code for registering and for resetting the password (LoginFragment2, AccountFragment). */
    static final String SMS_REGISTER = "1";
    static final String SMS_RESET = "4";

    private static final Random random = new Random();

    private AccountRoutes() {
    }

    /** The pages the personal centre leads to: wallet, payment, orders, teams, bets, gains, bookmarks, messages. */
    static void registerPages(StubServer s) {
        s.route("app/gameCapitalFlow/findPageList", r -> Routes.page(newest(mine(s, "walletFlows", r)), r));
        s.route("app/gameCapitalFlow/currentMonthAmountInOut", r -> {
            // this month's coins in and out, and the balance
            JsonObject user = Routes.user(s, r);
            long in = 0;
            long out = 0;
            LocalDate today = LocalDate.now();
            for (JsonElement e : mine(s, "walletFlows", r)) {
                LocalDate day = java.time.Instant.ofEpochMilli(e.getAsJsonObject().get("createDate").getAsLong())
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                long amount = Long.parseLong(e.getAsJsonObject().get("amount").getAsString().replace("+", ""));
                if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) {
                    if (amount > 0) in += amount; else out -= amount;
                }
            }
            JsonObject amounts = new JsonObject();
            amounts.addProperty("in", String.valueOf(in));
            amounts.addProperty("out", String.valueOf(out));
            amounts.add("amount", user.get("usableSum"));
            JsonObject bean = new JsonObject();
            bean.add("data", amounts);
            return bean;
        });
        s.route("userCenter/payment/url", r -> {
            // a new payment order of the user, unpaid, and the billing service's page for it
            JsonObject user = Routes.user(s, r);
            JsonArray payments = s.list("payments");
            JsonObject payment = new JsonObject();
            payment.addProperty("orderId", "P" + (9001 + payments.size()));
            payment.add("userId", user.get("userId"));
            payment.addProperty("status", "unpaid");
            payment.addProperty("createTime", System.currentTimeMillis());
            payments.add(payment);
            JsonObject bean = new JsonObject();
            bean.addProperty("paymentUrl", s.url() + "payment/pay?orderId=" + payment.get("orderId").getAsString());
            bean.addProperty("platformId", "billing-stand-in");
            bean.addProperty("callbackUrl", s.url() + "payment/notify");
            bean.add("userId", user.get("userId"));
            return bean;
        });
        s.route("payment/pay", r -> Routes.find(s.list("payments"), "orderId", r.param("orderId")));
        s.route("payment/notify", r -> {
            JsonObject payment = Routes.find(s.list("payments"), "orderId", r.param("orderId"));
            if (!"unpaid".equals(payment.get("status").getAsString())) {
                throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Already Paid");
            }
            int amount = r.intParam("amount", 0);
            if (amount <= 0) throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Amount");
            payment.addProperty("status", "paid");
            payment.addProperty("amount", amount);
            JsonObject user = Routes.find(s.list("users"), "userId", payment.get("userId").getAsString());
            user.addProperty("usableSum", String.valueOf(Long.parseLong(user.get("usableSum").getAsString()) + amount));
            JsonObject flow = new JsonObject();
            flow.add("userId", user.get("userId"));
            flow.addProperty("title", "充值");
            flow.addProperty("amount", "+" + amount);
            flow.addProperty("createDate", System.currentTimeMillis());
            s.list("walletFlows").add(flow);
            return payment;
        });
        // the shop's order page (ShopFragment in OrderDetailActivity): the user's payment orders
        s.route("platform/shop/orderUrl", r -> Routes.page(newest(mine(s, "payments", r)), r));
        s.route("app/quiz/getMyQuizByStatus", r -> {
            // status 5: all the user's bets; 3: those not settled yet; 1: those won (MyGameFragment's tabs)
            int status = r.intParam("status", 5);
            JsonArray games = new JsonArray();
            JsonArray bets = s.list("bets");
            for (JsonElement e : mine(s, "bets", r)) {
                JsonObject bet = e.getAsJsonObject();
                int result = bet.get("betResult").getAsInt();
                int settled = settleStatus(bet);
                if (status == 3 && settled != 0 || status == 1 && result != 1) continue;
                JsonObject game = new JsonObject();
                game.addProperty("quizId", quizId(bets, bet));
                game.addProperty("settleStatus", settled);
                game.addProperty("createTime", bet.get("betTime").getAsLong());
                game.addProperty("amount", bet.get("amount").getAsString());
                JsonArray teams = bet.getAsJsonArray("teamObjArray");
                game.add("teamAName", teams.get(0).getAsJsonObject().get("name"));
                game.add("teamBName", teams.get(1).getAsJsonObject().get("name"));
                game.add("betTeamName", bet.getAsJsonArray("results").get(0));
                game.add("gameTypeName", bet.get("matchName"));
                for (String field : new String[]{"betResult", "income", "odds", "competitionTypeName", "competitionTypeCode",
                        "competitionObject", "bigType", "roundType", "bo", "betType", "multiCount"}) {
                    game.add(field, bet.get(field));
                }
                games.add(game);
            }
            return Routes.page(games, r);
        });
        s.route("app/quiz/getQuizDetail2", r -> {
            int id = r.intParam("id", 0);
            JsonArray bets = s.list("bets");
            if (id < 1 || id > bets.size()) throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Parameters");
            JsonObject bet = bets.get(id - 1).getAsJsonObject();
            JsonObject result = Routes.copy(bet);
            result.addProperty("settleStatus", settleStatus(bet));
            JsonObject detail = new JsonObject();
            detail.add("result", result);
            return detail;
        });
        s.route("app/quiz/getMyIncome", r -> {
            // the settled bets' income, a row a day (newest first)
            java.util.TreeMap<String, Double> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (JsonObject bet : settledBets(s, r, null)) days.merge(day(bet), bet.get("income").getAsDouble(), Double::sum);
            JsonArray rows = new JsonArray();
            int id = 1;
            for (java.util.Map.Entry<String, Double> day : days.entrySet()) {
                JsonObject gain = new JsonObject();
                gain.addProperty("id", id++);
                gain.addProperty("createDateStr", day.getKey());
                gain.addProperty("createdate", LocalDate.parse(day.getKey()).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                gain.addProperty("income", new java.math.BigDecimal(day.getValue()).stripTrailingZeros().toPlainString());
                rows.add(gain);
            }
            return rows(Routes.page(rows, r));
        });
        s.route("app/quiz/getMyIncomeDetail", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject bet : settledBets(s, r, r.param("date"))) {
                JsonObject item = new JsonObject();
                item.add("createdate", bet.get("betTime"));
                item.addProperty("createDateStr", day(bet));
                item.add("bMatchName", bet.get("matchName"));
                item.add("teamName", bet.getAsJsonArray("results").get(0));
                JsonArray teams = bet.getAsJsonArray("teamObjArray");
                item.add("matchInfoA", team(teams.get(0).getAsJsonObject()));
                item.add("matchInfoB", team(teams.get(1).getAsJsonObject()));
                for (String field : new String[]{"betResult", "income", "odds", "amount", "competitionTypeName", "competitionTypeCode",
                        "competitionObject", "bigType", "roundType", "bo", "betType", "multiCount"}) {
                    item.add(field, bet.get(field));
                }
                rows.add(item);
            }
            return rows(Routes.page(rows, r));
        });
        s.route("app/bookmark/findPageList", r -> Routes.page(bookmarks(s, r, "article", "articles", "articleId"), r));
        s.route("app/video/bookmark/findPageList", r -> Routes.page(bookmarks(s, r, "video", "videos", "videoId"), r));
        s.route("app/bookmark/delete", r -> removeBookmark(s, r));
        s.route("app/video/bookmark/delete", r -> removeBookmark(s, r));
        s.route("app/messageCenter/getMessage", r -> Routes.page(newest(mine(s, "messages", r)), r));
    }

    /** The items of the list that belong to the request's user, in their order. */
    static JsonArray mine(StubServer s, String list, StubServer.Request r) throws StubServer.Failure {
        String userId = Routes.user(s, r).get("userId").getAsString();
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(list)) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) out.add(e);
        }
        return out;
    }

    /** A bet's id for the app (quizId): its place in the list of bets, from 1. */
    private static int quizId(JsonArray bets, JsonObject bet) {
        for (int i = 0; i < bets.size(); i++) {
            if (bets.get(i) == bet) return i + 1;
        }
        return 0;
    }

    /** 1 once the bet is settled (won, lost or void), 0 while its result is to come (betResult -1). */
    private static int settleStatus(JsonObject bet) {
        return bet.has("settleStatus") ? bet.get("settleStatus").getAsInt() : bet.get("betResult").getAsInt() == -1 ? 0 : 1;
    }

    /** The user's settled bets, newest first; of one day ("yyyy-MM-dd") when it is given. */
    private static java.util.List<JsonObject> settledBets(StubServer s, StubServer.Request r, String date) throws StubServer.Failure {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : mine(s, "bets", r)) {
            JsonObject bet = e.getAsJsonObject();
            if (settleStatus(bet) == 1 && bet.has("income") && (date == null || date.equals(day(bet)))) out.add(0, bet);
        }
        return out;
    }

    private static String day(JsonObject bet) {
        return java.time.Instant.ofEpochMilli(bet.get("betTime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static JsonObject team(JsonObject team) {
        JsonObject out = new JsonObject();
        out.add("teamName", team.get("name"));
        out.add("teamId", team.get("teamId"));
        out.addProperty("score", 0);
        return out;
    }

    /** The page with its items under "rows", as the gain beans read them. */
    private static JsonObject rows(JsonObject page) {
        page.add("rows", page.remove("dataList"));
        return page;
    }

    /** The user's bookmarks of the kind, newest first, each with the fields of the item it marks. */
    private static JsonArray bookmarks(StubServer s, StubServer.Request r, String kind, String items, String idField) throws StubServer.Failure {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(s, "bookmarks", r)) {
            JsonObject bookmark = e.getAsJsonObject();
            if (!kind.equals(bookmark.get("itemType").getAsString())) continue;
            JsonObject item = Routes.copy(Routes.find(s.list(items), idField, bookmark.get(idField).getAsString()));
            item.add("articleTitle", item.get("title"));
            item.add("articlePubDate", item.get("pubDate"));
            item.add("typeId", item.get("type"));
            for (java.util.Map.Entry<String, JsonElement> field : bookmark.entrySet()) item.add(field.getKey(), field.getValue());
            out.add(item);
        }
        return newest(out);
    }

    /** The items last first (lists grow at their end). */
    private static JsonArray newest(JsonArray items) {
        JsonArray out = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--) out.add(items.get(i));
        return out;
    }

    /** Removes the user's bookmark whose bookmarkId the request names ("id"). */
    private static JsonObject removeBookmark(StubServer s, StubServer.Request r) throws StubServer.Failure {
        String userId = Routes.user(s, r).get("userId").getAsString();
        JsonArray bookmarks = s.list("bookmarks");
        for (int i = 0; i < bookmarks.size(); i++) {
            JsonObject bookmark = bookmarks.get(i).getAsJsonObject();
            if (userId.equals(bookmark.get("userId").getAsString()) && bookmark.get("bookmarkId").getAsString().equals(r.param("id"))) {
                bookmarks.remove(i);
                return new JsonObject();
            }
        }
        throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "Invalid Parameters");
    }

    /** Login, register, password, profile, the personal centre's own data and the daily sign-in. */
    static void register(StubServer s) {
        registerPages(s);
        s.route("v2/login", r -> {
            JsonObject user = byAccount(s, r.param("account"));
            if (user == null) throw new StubServer.Failure(USER_NOT_EXIST, "User Not Exist");
            if (!user.get("password").getAsString().equals(r.param("password"))) {
                throw new StubServer.Failure(WRONG_PASSWORD, "Wrong Account Or Password");
            }
            return login(s, user);
        });
        s.route("v2/sendSmsCode", r -> {
            String phone = r.param("phone");
            String type = r.param("operateType");
            boolean known = byAccount(s, phone) != null;
            if (SMS_REGISTER.equals(type) && known) throw new StubServer.Failure(PHONE_EXISTS, "Phone Exists");
            if (SMS_RESET.equals(type) && !known) throw new StubServer.Failure(USER_NOT_EXIST, "User Not Exist");
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("operateType", type);
            sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            s.list("smsCodes").add(sms);
            return new JsonObject();
        });
        s.route("sms/outbox", r -> {
            JsonObject last = null;
            for (JsonElement e : s.list("smsCodes")) {
                if (e.getAsJsonObject().get("phone").getAsString().equals(r.param("phone"))) last = e.getAsJsonObject();
            }
            if (last == null) throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "No Message");
            return last.get("code");
        });
        s.route("v2/regist", r -> {
            String phone = r.param("account");
            useCode(s, phone, SMS_REGISTER, r.param("smsCode"));
            if (byAccount(s, phone) != null) throw new StubServer.Failure(PHONE_EXISTS, "Phone Exists");
            JsonArray users = s.list("users");
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(1001 + users.size()));
            user.addProperty("account", phone);
            user.addProperty("password", r.param("password"));
            user.addProperty("token", "");
            user.addProperty("nickName", "玩家" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("mobilePhone", phone);
            user.addProperty("usableSum", "0");
            user.addProperty("sex", "1");
            users.add(user);
            return login(s, user);
        });
        s.route("v2/resetPassword", r -> {
            useCode(s, r.param("phone"), SMS_RESET, r.param("smsCode"));
            JsonObject user = byAccount(s, r.param("account"));
            if (user == null) throw new StubServer.Failure(USER_NOT_EXIST, "User Not Exist");
            user.addProperty("password", r.param("newPassword"));
            return new JsonObject();
        });
        s.route("v2/changePassword", r -> {
            JsonObject user = byAccount(s, r.param("account"));
            if (user == null) throw new StubServer.Failure(USER_NOT_EXIST, "User Not Exist");
            if (!user.get("password").getAsString().equals(r.param("oldPassword"))) {
                throw new StubServer.Failure(OLD_PASSWORD_ERROR, "Wrong Password");
            }
            user.addProperty("password", r.param("newPassword"));
            return new JsonObject();
        });
        s.route("v2/logout", r -> {
            Routes.user(s, r).addProperty("token", "");
            return new JsonObject();
        });
        s.route("app/gameUser/findGameUserInfo", r -> profile(Routes.user(s, r)));
        s.route("app/userCenter/updateUser", r -> {
            JsonObject user = Routes.user(s, r);
            String nickName = r.param("nickName");
            if (nickName != null) {
                for (JsonElement e : s.list("users")) {
                    if (e != user && nickName.equals(e.getAsJsonObject().get("nickName").getAsString())) {
                        throw new StubServer.Failure(NICKNAME_EXISTS, "Nickname Exists");
                    }
                }
            }
            // only the fields the request carries change
            for (String field : new String[]{"nickName", "realName", "email", "mobilePhone", "sex", "headImg"}) {
                if (r.param(field) != null) user.addProperty(field, r.param(field));
            }
            return new JsonObject();
        });
        s.route("app/upload/img", r -> {
            // an image uploaded by the user (a form with loginToken and the file): kept by its name and size, and
            // served at the address answered
            JsonObject user = Routes.user(s, r);
            if (r.param("file") == null) throw new StubServer.Failure(StubServer.INVALID_PARAMETERS, "No File");
            JsonObject upload = new JsonObject();
            upload.add("userId", user.get("userId"));
            upload.addProperty("name", r.param("file"));
            upload.addProperty("size", Integer.parseInt(r.param("file.size")));
            s.list("uploads").add(upload);
            String path = "upload/" + s.list("uploads").size() + "/" + r.param("file");
            byte[] bytes = r.param("file.data").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            s.route(path, request -> bytes);
            JsonObject img = new JsonObject();
            img.addProperty("img", s.url() + path);
            return img;
        });
        s.route("userCenter/signin/isSignToday", r -> signin(Routes.user(s, r), false));
        // the sign-in page (SigninFragment's web view): opening it signs the user in for today, once a day
        s.route("assets/html/signin.html", r -> signin(Routes.user(s, r), true));
        s.route("push/conf", r -> {
            JsonObject conf = null;
            for (JsonElement e : s.list("pushConfs")) {
                if (e.getAsJsonObject().get("deviceToken").getAsString().equals(r.param("deviceToken"))) conf = e.getAsJsonObject();
            }
            if (conf == null) {
                // a new device: everything on, and the sign-in reminder still to be offered
                conf = new JsonObject();
                conf.addProperty("deviceToken", r.param("deviceToken"));
                for (String field : new String[]{"information", "matchNotify", "matchPlay", "signRemind"}) conf.addProperty(field, "Y");
                conf.addProperty("sign", "N");
                conf.addProperty("signTime", "09:00");
                s.list("pushConfs").add(conf);
            }
            if ("POST".equals(r.method)) {
                for (String field : new String[]{"userId", "information", "matchNotify", "matchPlay", "sign", "signFlag",
                        "signTime", "signRemind", "lol", "dota2", "kg", "cos", "hearthstone", "ow", "csgo", "cf"}) {
                    String value = r.param(field);
                    if (value != null && !value.isEmpty()) conf.addProperty(field, value);
                }
                return new JsonObject();
            }
            conf.addProperty("userId", r.param("userId"));
            return conf;
        });
        s.route("userCenter/teamAtten/query", r -> {
            String userId = Routes.user(s, r).get("userId").getAsString();
            JsonArray teams = new JsonArray();
            for (JsonElement e : s.list("follows")) {
                if (!userId.equals(e.getAsJsonObject().get("userId").getAsString())) continue;
                JsonObject team = Routes.find(s.list("teams"), "teamId", e.getAsJsonObject().get("teamId").getAsString());
                JsonObject item = new JsonObject();
                item.add("teamId", team.get("teamId"));
                item.add("teamName", team.get("teamName"));
                item.add("logo", team.get("logo"));
                item.add("gameCode", team.get("gameCode"));
                teams.add(item);
            }
            JsonObject page = Routes.page(teams, r);
            page.add("data", page.remove("dataList"));
            return page;
        });
        s.route("app/messageCenter/getUnreadMessageCount", r -> {
            String userId = Routes.user(s, r).get("userId").getAsString();
            int unread = 0;
            for (JsonElement e : s.list("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (userId.equals(message.get("userId").getAsString()) && message.get("readStatus").getAsInt() == 0) unread++;
            }
            return unread;
        });
    }

    /**
     * Reads a multipart/form-data body into the parameters: a text part under its name, a file part as its file
     * name under its name, its size under name + ".size" and its bytes (one char a byte) under name + ".data".
     */
    static void parseMultipart(String contentType, byte[] body, java.util.Map<String, String> params) throws java.io.IOException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, "ISO-8859-1");
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (file.find()) {
                params.put(name.group(1), file.group(1));
                params.put(name.group(1) + ".size", String.valueOf(value.length()));
                params.put(name.group(1) + ".data", value);
            } else {
                params.put(name.group(1), new String(value.getBytes("ISO-8859-1"), "UTF-8"));
            }
        }
    }

    /** The user whose account or phone is the given one; null when there is none. */
    static JsonObject byAccount(StubServer s, String account) {
        for (JsonElement e : s.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("account").getAsString().equals(account) || account.equals(str(user, "mobilePhone"))) return user;
        }
        return null;
    }

    /** Gives the user a login token (keeping the one it has) and answers the app's LoginData. */
    private static JsonObject login(StubServer s, JsonObject user) {
        if (str(user, "token").isEmpty()) {
            user.addProperty("token", "token-" + user.get("userId").getAsString() + "-" + s.count("logins", user.get("userId").getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add("token", user.get("token"));
        data.add("user", profile(user));
        return data;
    }

    /** The user as the app's User bean reads it: no password, no token. */
    private static JsonObject profile(JsonObject user) {
        JsonObject out = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> field : user.entrySet()) {
            if (!field.getKey().equals("password") && !field.getKey().equals("token")) out.add(field.getKey(), field.getValue());
        }
        return out;
    }

    /** Checks the last code sent to the phone for the purpose, and uses it up; VERIFY_CODE_ERROR when it differs. */
    private static void useCode(StubServer s, String phone, String type, String code) throws StubServer.Failure {
        JsonArray codes = s.list("smsCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject sms = codes.get(i).getAsJsonObject();
            if (sms.get("phone").getAsString().equals(phone) && sms.get("operateType").getAsString().equals(type)) {
                if (!sms.get("code").getAsString().equals(code)) break;
                codes.remove(i);
                return;
            }
        }
        throw new StubServer.Failure(VERIFY_CODE_ERROR, "Verify Code Error");
    }

    /** The user's sign-in state (SigninBean); signing in counts today once, and a row of days in a row. */
    private static JsonObject signin(JsonObject user, boolean signNow) {
        String today = LocalDate.now().toString();
        String last = str(user, "lastSignDate");
        int days = user.has("signDays") ? user.get("signDays").getAsInt() : 0;
        if (signNow && !today.equals(last)) {
            days = LocalDate.now().minusDays(1).toString().equals(last) ? days + 1 : 1;
            user.addProperty("signDays", days);
            user.addProperty("lastSignDate", today);
            last = today;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("haveSignedToday", today.equals(last) ? 1 : 0);
        bean.addProperty("signDays", today.equals(last) || LocalDate.now().minusDays(1).toString().equals(last) ? days : 0);
        return bean;
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
