/*
 * Part of the stand-in REST server (see StubServer): the account's endpoints (login, register, password,
 * profile, personal centre, daily sign-in), computed from the seed's users and the request. It also stands in
 * for the SMS gateway: the codes it sends are kept in the list smsCodes, and "sms/outbox" reads the last one
 * sent to a phone, as the phone would receive it (the app never calls it).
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

    static void register(StubServer s) {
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
                item.add("gameCode", team.get("gameItem"));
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
