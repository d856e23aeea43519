// Stand-in for the app's backend: accounts, sessions, SMS and e-mail codes.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Accounts {
    /** Profile fields a user may change with member/updateUserInfo. */
    private static final Set<String> EDITABLE = new HashSet<>(Arrays.asList("nickName", "userImage", "sex",
            "signature", "birthday", "education", "industry", "income", "feeling", "province", "city", "district",
            "userImage1", "userImage2", "userImage3"));

    private final State st;

    Accounts(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("sms/sendVerifiCode", this::sendSmsCode);
        r.add("sms/confirmVerifiCode", this::confirmSmsCode);
        r.add("member/checkUser", this::checkUser);
        r.add("member/register", this::registerUser);
        r.add("member/login", this::login);
        r.add("member/logout", this::logout);
        r.add("member/getUserInfo", this::getUserInfo);
        r.add("member/updateUserInfo", this::updateUserInfo);
        r.add("member/uploadlocalArea", this::uploadLocalArea);
        r.add("member/resetPassword", this::resetPassword);
        r.add("member/updatePassword", this::updatePassword);
        r.add("member/passwordLogin", this::verifyPassword);
        r.add("member/updateMobile", this::updateMobile);
        r.add("member/mobileUpdate", this::rebindMobile);
        r.add("member/getMemberRankType", this::memberRankType);
        r.add("member/type", c -> st.dataObject("personInfoDictionary").deepCopy());
        r.add("bank/sendEmail", this::sendEmailCode);
        r.add("bank/mailbox", this::bindEmail);
    }

    private Object sendSmsCode(Call c) {
        String mobile = c.need("mobile").trim();
        if (!mobile.matches("\\+?[0-9]{5,20}")) {
            throw new ApiError("not a mobile number: " + mobile);
        }
        st.issueSmsCode(mobile);
        return Reply.ok(null).message("verification code sent");
    }

    private Object confirmSmsCode(Call c) {
        String mobile = c.need("mobile");
        st.checkSmsCode(mobile, c.str("code"));
        JsonObject out = new JsonObject();
        out.addProperty("codeToken", st.issueCodeToken(mobile));
        return out;
    }

    private Object checkUser(Call c) {
        return Reply.ok(null).message(st.userByAccount(c.need("account")) != null ? "registered" : "unregistered");
    }

    private Object registerUser(Call c) {
        String account = c.need("account").trim();
        String password = c.need("password");
        if (st.userByAccount(account) != null) {
            throw new ApiError("this account is already registered");
        }
        if (c.has("confirmPassword") && !password.equals(c.str("confirmPassword"))) {
            throw new ApiError("the two passwords differ");
        }
        JsonObject referrer = null;
        if (c.has("referrerCode")) {
            referrer = st.users.first(u -> c.str("referrerCode").equalsIgnoreCase(Table.s(u, "referrerCode")));
            if (referrer == null) {
                throw new ApiError("unknown referrer code");
            }
        }
        st.checkCodeToken(account, c.str("code"));
        JsonObject u = new JsonObject();
        u.addProperty("account", account);
        u.addProperty("mobile", account);
        u.addProperty("nickName", c.str("nickName",
                "user" + account.substring(Math.max(0, account.length() - 4))));
        u.addProperty("userImage", c.str("userImage", State.DEFAULT_ICON));
        for (String k : new String[] {"signature", "email", "birthday", "education", "industry", "income",
                "feeling", "userName", "sellerName", "province", "city", "district"}) {
            u.addProperty(k, "");
        }
        // the app reads sex as a number: 0 not chosen, 1 male, 2 female
        u.addProperty("sex", 0);
        u.addProperty("grade", 1);
        u.addProperty("memberRankType", st.dataString("defaultMemberRankType", "0"));
        u.addProperty("sellerState", "0");
        u.addProperty("isRealName", "false");
        u.addProperty("isSesameAuth", "false");
        u.addProperty("lon", 0.0);
        u.addProperty("lat", 0.0);
        u.addProperty("referrerCode", newReferrerCode());
        u.addProperty("referrerId", referrer == null ? "" : Table.s(referrer, "userId"));
        st.stamp(u);
        st.users.insert(u);
        u.addProperty("imUserId", "im" + Table.s(u, "userId"));
        st.passwords.put(Table.s(u, "userId"), password);
        return Reply.ok(u.get("userId")).message("registered");
    }

    private String newReferrerCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(alphabet.charAt(st.random.nextInt(alphabet.length())));
            }
            String code = sb.toString();
            if (st.users.first(u -> code.equals(Table.s(u, "referrerCode"))) == null) {
                return code;
            }
        }
    }

    private Object login(Call c) {
        JsonObject u = st.userByAccount(c.need("account").trim());
        if (u == null) {
            throw new ApiError("this account is not registered");
        }
        String userId = Table.s(u, "userId");
        if (c.has("password")) {
            if (!c.str("password").equals(st.passwords.get(userId))) {
                throw new ApiError(ApiError.WRONG_PASSWORD, "wrong password");
            }
        } else if (c.has("code")) {
            st.checkSmsCode(Table.s(u, "mobile"), c.str("code"));
        } else {
            throw new ApiError("password or verification code is required");
        }
        u.addProperty("deviceType", c.str("deviceType", ""));
        u.addProperty("lastLoginDate", State.date(st.now()));
        return Reply.ok(u).message("logged in").token(st.openSession(userId));
    }

    private Object logout(Call c) {
        c.user();
        st.sessions.remove(c.token());
        return Reply.ok(null).message("logged out");
    }

    private Object getUserInfo(Call c) {
        if (!c.has("userId")) {
            return c.user();
        }
        return st.users.require(c.str("userId"), "user");
    }

    private Object updateUserInfo(Call c) {
        JsonObject u = c.user();
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (EDITABLE.contains(e.getKey())) {
                u.addProperty(e.getKey(), e.getValue());
            }
        }
        if (Table.s(u, "nickName").trim().isEmpty()) {
            throw new ApiError("nickName must not be empty");
        }
        return Reply.ok(u.get("userId")).message("saved");
    }

    private Object uploadLocalArea(Call c) {
        JsonObject u = c.user();
        for (String k : new String[] {"province", "city", "district"}) {
            if (c.has(k)) {
                u.addProperty(k, c.str(k));
            }
        }
        u.addProperty("lon", c.dbl("lon", Table.n(u, "lon")));
        u.addProperty("lat", c.dbl("lat", Table.n(u, "lat")));
        return null;
    }

    private Object resetPassword(Call c) {
        String mobile = c.need("mobile");
        JsonObject u = st.userByAccount(mobile);
        if (u == null) {
            throw new ApiError("this account is not registered");
        }
        String password = c.need("newPassword");
        if (c.has("confirmPassword") && !password.equals(c.str("confirmPassword"))) {
            throw new ApiError("the two passwords differ");
        }
        st.checkCodeToken(Table.s(u, "mobile"), c.str("codeToken"));
        String userId = Table.s(u, "userId");
        st.passwords.put(userId, password);
        st.closeSessionsOf(userId);
        return Reply.ok(null).message("password reset");
    }

    private Object updatePassword(Call c) {
        String userId = c.uid();
        if (!c.need("oldPassword").equals(st.passwords.get(userId))) {
            throw new ApiError("the old password is wrong");
        }
        st.passwords.put(userId, c.need("newPassword"));
        return Reply.ok(null).message("password changed");
    }

    private Object verifyPassword(Call c) {
        String uid = c.uid();
        if (!c.need("password").equals(st.passwords.get(uid))) {
            throw new ApiError("wrong password");
        }
        return new JsonObject();
    }

    private Object updateMobile(Call c) {
        JsonObject u = c.user();
        if (!Table.s(u, "mobile").equals(c.need("oldMobile"))) {
            throw new ApiError("the old mobile number is not this account's");
        }
        setMobile(u, c.need("newMobile"));
        return Reply.ok(null).message("mobile changed");
    }

    private Object rebindMobile(Call c) {
        JsonObject u = c.user();
        String mobile = c.need("mobile");
        st.checkSmsCode(mobile, c.str("code"));
        setMobile(u, mobile);
        return new JsonObject();
    }

    private void setMobile(JsonObject u, String mobile) {
        JsonObject other = st.userByAccount(mobile);
        if (other != null && other != u) {
            throw new ApiError("this mobile number belongs to another account");
        }
        u.addProperty("mobile", mobile);
        u.addProperty("account", mobile);
    }

    private Object memberRankType(Call c) {
        JsonObject out = new JsonObject();
        out.add("memberRankType", c.user().get("memberRankType"));
        return out;
    }

    private Object sendEmailCode(Call c) {
        c.user();
        String email = c.need("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError("not an e-mail address: " + email);
        }
        st.issueEmailCode(email);
        return Reply.done("e-mail code sent");
    }

    private Object bindEmail(Call c) {
        JsonObject u = c.user();
        String email = c.need("email").trim();
        st.checkEmailCode(email, c.str("code"));
        u.addProperty("email", email);
        return new JsonObject();
    }
}
