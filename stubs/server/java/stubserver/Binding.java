// Stand-in for the app's backend: real-name verification, bank cards and Alipay/WeChat accounts.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * There is no reviewer behind this server, so a real-name submission is decided at once: an ID
 * card number (IDType "1") must pass the 18-digit check, other ID types need a number of 5 or more
 * characters; then auditType is "pass" and the user is real-named. A card or account can only be
 * bound by a real-named user, in that user's name.
 */
final class Binding {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    private final State st;

    Binding(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("member/isRealName", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("isRealName", String.valueOf(Table.is(c.user(), "isRealName")));
            return out;
        });
        r.add("member/submitRealNameInfo", c -> submit(c, false));
        r.add("bank/RealName", c -> submit(c, true));
        r.add("member/getRealnameInfo", c -> info(c.uid()));
        r.add("bank/RealNameList", c -> info(c.str("userId", c.uid())));
        r.add("bank/bankList", this::cards);
        r.add("bank/bankId", this::bankOf);
        r.add("bank/determineBank", this::bindCard);
        r.add("bank/unboundBank", this::unbindCard);
        r.add("bankcard/get3PayAccount", this::payAccount);
        r.add("bankcard/bindingAlipay", c -> bindAccount(c, "alipay", false));
        r.add("bankcard/bindingAlipayAccount", c -> bindAccount(c, "alipay", true));
        r.add("bankcard/bindingWechatAccount", c -> bindAccount(c, "wechat", true));
        r.add("member/getGetCashBindState", this::bindState);
    }

    static boolean validIdCard(String id) {
        if (id == null || !id.matches("[0-9]{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK.charAt(sum % 11);
    }

    private Object submit(Call c, boolean withCode) {
        JsonObject u = c.user();
        String uid = Table.s(u, "userId");
        if (Table.is(u, "isRealName")) {
            throw new ApiError("you are real-named already");
        }
        String name = c.need("userName").trim();
        String type = c.str("IDType", "1");
        String number = c.need("IDNumber").trim();
        if ("1".equals(type) ? !validIdCard(number) : number.length() < 5) {
            throw new ApiError("the ID number is not valid");
        }
        if (st.realNames.first(x -> Table.s(x, "IDNumber").equalsIgnoreCase(number)
                && !Table.s(x, "userId").equals(uid)) != null) {
            throw new ApiError("this ID is used by another account");
        }
        if (withCode) {
            st.checkSmsCode(Table.s(u, "mobile"), c.str("code"));
        }
        st.realNames.removeWhere(x -> Table.s(x, "userId").equals(uid));
        JsonObject x = new JsonObject();
        x.addProperty("userId", uid);
        x.addProperty("mobile", Table.s(u, "mobile"));
        x.addProperty("userName", name);
        x.addProperty("IDType", type);
        x.addProperty("typeName", st.dataObject("idTypes").has(type)
                ? st.dataObject("idTypes").get(type).getAsString() : type);
        x.addProperty("IDNumber", number.toUpperCase());
        for (String k : new String[] {"IDPositiveImg", "IDReverseImg", "IDHoldImg"}) {
            x.addProperty(k, c.str(k, ""));
        }
        x.addProperty("auditType", "pass");
        x.addProperty("unpassReason", "");
        st.stamp(x);
        x.addProperty("authenDate", Table.s(x, "createDate"));
        st.realNames.insert(x);
        u.addProperty("isRealName", "true");
        u.addProperty("userName", name);
        return Reply.ok(null).message("real-name verification passed");
    }

    /** The user's real-name record; auditType "none" when there is none. */
    private Object info(String uid) {
        JsonObject u = st.users.require(uid, "user");
        JsonObject x = st.realNames.first(r -> Table.s(r, "userId").equals(uid));
        if (x != null) {
            return x;
        }
        JsonObject none = new JsonObject();
        none.addProperty("mobile", Table.s(u, "mobile"));
        none.addProperty("auditType", "none");
        return none;
    }

    private JsonObject realNamed(Call c) {
        JsonObject u = c.user();
        if (!Table.is(u, "isRealName")) {
            throw new ApiError("verify your real name first");
        }
        return u;
    }

    /** The bank a card number belongs to, by its leading digits (reference data "bankBins"). */
    private JsonObject bank(String account) {
        if (!account.matches("[0-9]{12,19}")) {
            throw new ApiError("not a bank card number");
        }
        JsonObject bins = st.dataObject("bankBins");
        for (int len = 8; len >= 4; len--) {
            JsonElement e = bins.get(account.substring(0, len));
            if (e != null) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        throw new ApiError("unknown bank for this card number");
    }

    private Object cards(Call c) {
        String uid = c.uid();
        return c.page(st.bankCards.where(k -> Table.s(k, "userId").equals(uid)));
    }

    private Object bankOf(Call c) {
        c.user();
        String account = c.need("account").replace(" ", "");
        JsonObject b = bank(account);
        b.addProperty("account", account);
        return b;
    }

    private Object bindCard(Call c) {
        JsonObject u = realNamed(c);
        String uid = Table.s(u, "userId");
        String account = c.need("account").replace(" ", "");
        if (st.bankCards.first(k -> Table.s(k, "account").equals(account)) != null) {
            throw new ApiError("this card is bound already");
        }
        JsonObject k = bank(account);
        k.addProperty("userId", uid);
        k.addProperty("account", account);
        k.addProperty("cardHolder", Table.s(u, "userName"));
        st.stamp(k);
        st.bankCards.insert(k);
        k.add("cardId", k.get("id"));
        return Reply.ok(null).message("card bound");
    }

    private Object unbindCard(Call c) {
        String uid = c.uid();
        String account = c.need("account").replace(" ", "");
        if (st.bankCards.removeWhere(k -> Table.s(k, "userId").equals(uid) && (Table.s(k, "account").equals(account)
                || Table.s(k, "id").equals(account))) == 0) {
            throw new ApiError("no such card of yours");
        }
        return Reply.done("card unbound");
    }

    private JsonObject accountOf(String uid, String channel) {
        return st.payAccounts.first(k -> Table.s(k, "userId").equals(uid) && Table.s(k, "channel").equals(channel));
    }

    private Object payAccount(Call c) {
        String uid = c.uid();
        String channel = c.str("channel", "alipay");
        JsonObject k = accountOf(uid, channel);
        if (k != null) {
            return k;
        }
        JsonObject none = new JsonObject();
        none.addProperty("channel", channel);
        none.addProperty("account", "");
        none.addProperty("cardHolder", "");
        none.addProperty("isBind", "false");
        return none;
    }

    /** Binds (or replaces) the user's account of the channel, in the user's real name. */
    private Object bindAccount(Call c, String channel, boolean withCode) {
        JsonObject u = realNamed(c);
        String uid = Table.s(u, "userId");
        String account = c.need("account").trim();
        if (c.has("cardHolder") && !c.str("cardHolder").trim().equals(Table.s(u, "userName"))) {
            throw new ApiError("the account holder must be you (" + Table.s(u, "userName") + ")");
        }
        if (withCode) {
            st.checkSmsCode(Table.s(u, "mobile"), c.str("code"));
        }
        JsonObject k = accountOf(uid, channel);
        if (k == null) {
            k = new JsonObject();
            k.addProperty("userId", uid);
            k.addProperty("channel", channel);
            st.stamp(k);
            st.payAccounts.insert(k);
            k.add("cardId", k.get("id"));
        }
        k.addProperty("account", account);
        k.addProperty("cardHolder", Table.s(u, "userName"));
        k.addProperty("isBind", "true");
        return Reply.ok(null).message(channel + " account bound");
    }

    private Object bindState(Call c) {
        String uid = c.uid();
        JsonObject out = new JsonObject();
        // the app reads "1" as bound
        out.addProperty("isBindAlipay", accountOf(uid, "alipay") != null ? "1" : "0");
        out.addProperty("isBindWx", accountOf(uid, "wechat") != null ? "1" : "0");
        return out;
    }
}
