// Stand-in for the app's backend: assets, payments (always unpaid), recharges, withdrawals and the 5G contracts' tokens.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Balances are sums over the ledger. A payment or recharge only creates an order with its payment
 * parameters; no provider ever answers, so every order stays "unpaid" and its query reports
 * tradeStatus "false". There is deliberately no way to mark an order paid here: a test may do so
 * in {@link State#orders} (status "paid"); the next query then reports "true" and books the order
 * once. Withdrawals are recorded as pending and move no money; an offline transfer proof waits for
 * an audit that never comes.
 */
final class Wallet {
    static final String[] ASSETS = {"cashAsset", "consumableAsset", "dataAsset", "educationalAsset", "creditAsset",
            "buildAsset", "sociologyAsset", "taskAssets"};

    private final State st;

    Wallet(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("money/getMemberAsset", this::memberAsset);
        r.add("money/listMemberAsset", this::listMemberAsset);
        r.add("money/getCanConsumeAmount", c -> total(st.balance(c.uid(), "consumableAsset")));
        r.add("money/getDeposit", c -> total(st.balance(c.uid(), "deposit")));
        r.add("member/getTodayIncome", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("todayIncome", String.valueOf(todayIncome(c.uid())));
            return out;
        });
        r.add("log/listCredit", this::creditLog);
        r.add("assets/listAssets", this::listAssets);
        r.add("assets/addAssets", this::addAssets);
        r.add("assets/outAssets", this::outAssets);
        r.add("assets/listDetailed", c -> {
            String uid = c.uid();
            return c.page(State.newest(st.ledger.where(x -> Table.s(x, "userId").equals(uid)
                    && Table.s(x, "asset").equals("taskAssets"))));
        });
        r.add("assets/offline", this::offlineRecharge);
        r.add("money/balanceRecharge", c -> order(c, c.str("channel", "alipay"), "amount", "recharge", null));
        r.add("money/TaskAssetsRecharge", c -> order(c, c.str("channel", "alipay"), "amount", "taskAssets", null));
        r.add("AlipayAndWeChatPay/doWeChatPrePay", c -> order(c, "wechat", "totalFee", purpose(c), c.str("contractId")));
        r.add("AlipayAndWeChatPay/doAlipayChatPay", c -> order(c, "alipay", "totalFee", purpose(c), c.str("contractId")));
        r.add("AlipayAndWeChatPay/queryAlipayChat", this::query);
        r.add("AlipayAndWeChatPay/queryRecWeChatPayNotify", this::query);
        r.add("member/IsSetGetCashPassword", c -> {
            JsonObject out = new JsonObject();
            // the app reads "0" as not set
            out.addProperty("isSet", st.cashPasswords.containsKey(c.uid()) ? "1" : "0");
            return out;
        });
        r.add("member/updateGetCashPassword", this::setCashPassword);
        r.add("money/getCashApply", c -> withdraw(c, c.str("cardId")));
        r.add("bank/cashBank", c -> withdraw(c, c.str("cardId")));
        r.add("system/getMasterBankInfo", c -> st.dataObject("masterBankInfo").deepCopy());
        r.add("smartContract/contractList", this::smartContracts);
        r.add("smartContract/buyToken", this::buyToken);
        r.add("smartContract/tokenTransList", this::tokenTrans);
    }

    private static JsonObject total(long amount) {
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(amount));
        return out;
    }

    long todayIncome(String uid) {
        String today = State.day(st.now());
        return st.ledger.where(x -> Table.s(x, "userId").equals(uid) && Table.is(x, "income")
                && State.day(Table.n(x, "createMillis")).equals(today)).stream().mapToLong(x -> Table.n(x, "amount")).sum();
    }

    private Object memberAsset(Call c) {
        String uid = c.uid();
        JsonObject out = new JsonObject();
        for (String a : ASSETS) {
            out.addProperty(a, st.balance(uid, a));
        }
        out.addProperty("todayIncome", String.valueOf(todayIncome(uid)));
        out.addProperty("isAssetLocked", "false");
        return out;
    }

    /** {list: the assets as text, normAsset: their sum, todayIncome, assets5gb}. */
    private Object listMemberAsset(Call c) {
        String uid = c.uid();
        JsonObject list = new JsonObject();
        long sum = 0;
        for (String a : ASSETS) {
            long b = st.balance(uid, a);
            list.addProperty(a, String.valueOf(b));
            if (!a.equals("creditAsset")) {
                sum += b;
            }
        }
        list.addProperty("isAssetLocked", "false");
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("normAsset", String.valueOf(sum));
        out.addProperty("todayIncome", String.valueOf(todayIncome(uid)));
        out.addProperty("assets5gb", String.valueOf(st.balance(uid, "assets5gb")));
        return out;
    }

    /** Credit entries (the app reads their amount as creditScore), the user's credit, and the share of users with less credit (percent). */
    private Object creditLog(Call c) {
        String uid = c.uid();
        JsonObject out = c.page(State.newest(st.ledger.where(x -> Table.s(x, "userId").equals(uid)
                && Table.s(x, "asset").equals("creditAsset"))).stream().map(x -> {
                    JsonObject v = x.deepCopy();
                    v.add("creditScore", x.get("amount"));
                    return v;
                }).collect(Collectors.toList()));
        long mine = st.balance(uid, "creditAsset");
        List<JsonObject> all = st.users.all();
        long lower = all.stream().filter(u -> st.balance(Table.s(u, "userId"), "creditAsset") < mine).count();
        out.addProperty("creditAsset", String.valueOf(mine));
        out.addProperty("percentage", String.valueOf(all.size() <= 1 ? 0 : lower * 100 / (all.size() - 1)));
        return out;
    }

    /** Task assets, the value still placed in open tasks, and the state of the last offline recharge. */
    private Object listAssets(Call c) {
        String uid = c.uid();
        long placed = st.tasks.where(t -> Table.s(t, "sponsor").equals(uid) && Table.n(t, "status") <= 1)
                .stream().mapToLong(t -> Table.n(t, "taskValue")).sum();
        List<JsonObject> offline = st.orders.where(o -> Table.s(o, "userId").equals(uid)
                && "offline".equals(Table.s(o, "channel")));
        JsonObject out = new JsonObject();
        out.addProperty("taskAssets", String.valueOf(st.balance(uid, "taskAssets")));
        out.addProperty("contractMoney", String.valueOf(placed));
        out.addProperty("auditType", offline.isEmpty() ? "" : Table.s(offline.get(offline.size() - 1), "auditType"));
        return out;
    }

    /** Moves cash into task assets. */
    private Object addAssets(Call c) {
        String uid = c.uid();
        long amount = c.needNum("taskCredit");
        if (amount <= 0) {
            throw new ApiError("the amount must be positive");
        }
        st.book(uid, "cashAsset", -amount, "moved to task assets", null);
        st.book(uid, "taskAssets", amount, "moved from cash", null);
        return Reply.ok(null).message("task assets added");
    }

    private long pendingOut(String uid, String asset) {
        return st.withdrawals.where(w -> Table.s(w, "userId").equals(uid) && Table.s(w, "asset").equals(asset)
                && "pending".equals(Table.s(w, "state"))).stream().mapToLong(w -> Table.n(w, "amount")).sum();
    }

    private JsonObject pendingWithdrawal(String uid, String asset, long amount, String account) {
        if (amount <= 0) {
            throw new ApiError("the amount must be positive");
        }
        if (st.balance(uid, asset) - pendingOut(uid, asset) < amount) {
            throw new ApiError(ApiError.NOT_ENOUGH, "not enough " + asset);
        }
        JsonObject w = new JsonObject();
        w.addProperty("userId", uid);
        w.addProperty("asset", asset);
        w.addProperty("amount", amount);
        w.addProperty("account", account == null ? "" : account);
        w.addProperty("state", "pending");
        st.stamp(w);
        return st.withdrawals.insert(w);
    }

    /** Asks to take task assets out; the request waits (pending) and moves nothing. */
    private Object outAssets(Call c) {
        pendingWithdrawal(c.uid(), "taskAssets", c.needNum("rollOutMoney"), null);
        return Reply.ok(null).message("request received, waiting for review");
    }

    /** Cash out to a bound card or account, checked by the cash password; stays pending. */
    private Object withdraw(Call c, String cardId) {
        String uid = c.uid();
        String pw = st.cashPasswords.get(uid);
        if (pw == null) {
            throw new ApiError("set a cash password first");
        }
        if (!pw.equals(c.need("getCashPassword"))) {
            throw new ApiError("wrong cash password");
        }
        if (cardId == null || (st.bankCards.first(k -> Table.s(k, "userId").equals(uid)
                && (Table.s(k, "id").equals(cardId) || Table.s(k, "account").equals(cardId))) == null
                && st.payAccounts.first(k -> Table.s(k, "userId").equals(uid)
                && (Table.s(k, "id").equals(cardId) || Table.s(k, "account").equals(cardId))) == null)) {
            throw new ApiError("choose one of your bound cards or accounts");
        }
        pendingWithdrawal(uid, "cashAsset", c.needNum("amount"), cardId);
        return Reply.ok(null).message("withdrawal requested, waiting for review");
    }

    private Object setCashPassword(Call c) {
        JsonObject u = c.user();
        String pw = c.need("newPassword");
        st.checkSmsCode(Table.s(u, "mobile"), c.str("code"));
        st.cashPasswords.put(Table.s(u, "userId"), pw);
        return Reply.ok(null).message("cash password set");
    }

    /** An offline bank transfer with its proof: recorded for an audit, credited never here. */
    private Object offlineRecharge(Call c) {
        String uid = c.uid();
        long amount = c.needNum("taskAmount");
        if (amount <= 0) {
            throw new ApiError("the amount must be positive");
        }
        JsonObject o = newOrder(uid, "offline", amount, "taskAssets", null);
        o.addProperty("payOrderImg", c.need("payOrderImg"));
        o.addProperty("payMessage", c.str("payMessage", ""));
        o.addProperty("auditType", "pending");
        return Reply.ok(null).message("transfer recorded, waiting for review");
    }

    // ---- 5G smart contracts: a contract is a paid order of purpose "contract" (refId: the contract id)

    private List<JsonObject> paidContracts(String uid) {
        return st.orders.where(o -> Table.s(o, "userId").equals(uid) && Table.s(o, "purpose").equals("contract")
                && Table.s(o, "status").equals("paid"));
    }

    /** The user's smart contracts {contractId, outTradeNo, amount, createDate}: none until a contract order is paid. */
    private Object smartContracts(Call c) {
        return c.page(State.newest(paidContracts(c.str("userId", c.uid()))).stream().map(o -> {
                    JsonObject v = new JsonObject();
                    v.addProperty("contractId", Table.s(o, "refId"));
                    for (String k : new String[] {"outTradeNo", "amount", "createDate"}) {
                        v.add(k, o.get(k));
                    }
                    return v;
                }).collect(Collectors.toList()));
    }

    /** Tokens (amount, cents) of one of the user's contracts: an unpaid order; data false, as nothing is bought yet. */
    private Object buyToken(Call c) {
        String uid = c.uid();
        String contractId = c.need("contractId");
        if (paidContracts(uid).stream().noneMatch(o -> Table.s(o, "refId").equals(contractId))) {
            throw new ApiError("no such contract of yours");
        }
        JsonObject o = newOrder(uid, "contract", c.needNum("amount"), "token", contractId);
        o.addProperty("sale", c.str("sale", ""));
        return Reply.ok(new JsonPrimitive(false)).message("token order created, waiting for payment");
    }

    /**
     * The user's 5G asset entries {id: the contract id, typeName, income, createdTime}; the page
     * shows income as it comes, so it is sent as the app's money texts read: yuan with two decimals
     * ("888.00", "-12.50").
     */
    private Object tokenTrans(Call c) {
        String uid = c.uid();
        return c.page(State.newest(st.ledger.where(x -> Table.s(x, "userId").equals(uid)
                && Table.s(x, "asset").equals("assets5gb"))).stream().map(x -> {
                    JsonObject order = st.orders.get(Table.s(x, "refId"));
                    JsonObject v = new JsonObject();
                    v.addProperty("id", order == null ? "" : Table.s(order, "refId"));
                    v.addProperty("typeName", Table.s(x, "typeName"));
                    v.addProperty("income", new DecimalFormat("#,##0.00").format(BigDecimal.valueOf(Table.n(x, "amount"), 2)));
                    v.addProperty("createdTime", Table.s(x, "createDate"));
                    return v;
                }).collect(Collectors.toList()));
    }

    // ---- orders

    private static String purpose(Call c) {
        return c.has("contractId") ? "contract" : "recharge";
    }

    JsonObject newOrder(String uid, String channel, long amount, String purpose, String refId) {
        if (amount <= 0) {
            throw new ApiError("the amount must be positive");
        }
        JsonObject o = new JsonObject();
        o.addProperty("outTradeNo", "T" + st.now() + st.randomDigits(6));
        o.addProperty("userId", uid);
        o.addProperty("channel", channel);
        o.addProperty("amount", amount);
        o.addProperty("purpose", purpose);
        o.addProperty("refId", refId == null ? "" : refId);
        o.addProperty("status", "unpaid");
        o.addProperty("credited", false);
        st.stamp(o);
        return st.orders.insert(o);
    }

    /** Creates an unpaid order of the amount in the given field; answers the payment SDK's parameters. */
    Object order(Call c, String channel, String amountKey, String purpose, String refId) {
        String uid = c.uid();
        JsonObject o = newOrder(uid, channel, c.needNum(amountKey), purpose, refId);
        if (c.has("body")) {
            o.addProperty("body", c.str("body"));
        }
        return voucher(o);
    }

    JsonObject voucher(JsonObject o) {
        String no = Table.s(o, "outTradeNo");
        JsonObject v = new JsonObject();
        v.addProperty("outTradeNo", no);
        v.addProperty("amount", Table.n(o, "amount"));
        v.addProperty("tradeStatus", String.valueOf("paid".equals(Table.s(o, "status"))));
        if ("wechat".equals(Table.s(o, "channel"))) {
            Map<String, String> p = new TreeMap<>();
            p.put("appid", st.dataString("wechatAppId", "wx-stub-app"));
            p.put("partnerid", st.dataString("wechatPartnerId", "stub-partner"));
            // WeChat Pay hands out the prepay id from its unified-order call on the merchant's
            // server. Here it is only the trade number with a "wx" prefix, so WeChat has no order
            // behind it.
            p.put("prepayid", "wx" + no);
            p.put("noncestr", st.randomHex(8));
            p.put("timestamp", String.valueOf(st.now() / 1000));
            p.put("package", "Sign=WXPay");
            String sign = md5(query(p) + "&key=" + st.dataString("payKey", "stub-key")).toUpperCase();
            v.addProperty("appid", p.get("appid"));
            v.addProperty("partnerId", p.get("partnerid"));
            v.addProperty("prepayId", p.get("prepayid"));
            v.addProperty("nonceStr", p.get("noncestr"));
            v.addProperty("timeStamp", p.get("timestamp"));
            v.addProperty("packageValue", p.get("package"));
            v.addProperty("sign", sign);
            JsonObject json = new JsonObject();
            p.forEach(json::addProperty);
            json.addProperty("sign", sign);
            v.addProperty("dataJson", json.toString());
        } else {
            Map<String, String> p = new TreeMap<>();
            p.put("app_id", st.dataString("alipayAppId", "stub-alipay-app"));
            p.put("method", "alipay.trade.app.pay");
            // Alipay's alipay.trade.app.pay carries out_trade_no, total_amount and subject inside
            // one biz_content JSON field, next to charset, sign_type, timestamp and version. This
            // stub puts the three fields at the top level and leaves the others out.
            p.put("out_trade_no", no);
            p.put("total_amount", String.format("%d.%02d", Table.n(o, "amount") / 100, Table.n(o, "amount") % 100));
            p.put("subject", Table.s(o, "body").isEmpty() ? Table.s(o, "purpose") : Table.s(o, "body"));
            // Alipay signs this method with RSA or RSA2 over the sorted parameters. This stub
            // instead takes the MD5 of the sorted string with a key appended.
            String sign = md5(query(p) + st.dataString("payKey", "stub-key"));
            v.addProperty("sign", sign);
            // Alipay's order string URL-encodes each value; this one joins the values unencoded.
            v.addProperty("dataJson", query(p) + "&sign=" + sign);
        }
        return v;
    }

    private static String query(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        sorted.forEach((k, val) -> sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(val));
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The order's state: "true" only for an order marked paid (never by this server), booked once. */
    private Object query(Call c) {
        String uid = c.uid();
        JsonObject o = st.orders.require(c.need("outTradeNo"), "order");
        if (!Table.s(o, "userId").equals(uid)) {
            throw new ApiError("order not found");
        }
        if ("paid".equals(Table.s(o, "status")) && !Table.is(o, "credited")) {
            settle(o);
        }
        return voucher(o);
    }

    /** What a paid order buys. */
    private void settle(JsonObject o) {
        String uid = Table.s(o, "userId");
        long amount = Table.n(o, "amount");
        String no = Table.s(o, "outTradeNo");
        switch (Table.s(o, "purpose")) {
            case "taskAssets":
                st.book(uid, "taskAssets", amount, "task assets recharge", no);
                break;
            case "kuaiJun":
                st.users.require(uid, "user").addProperty("memberRankType", st.dataString("upgradedMemberRankType", "1"));
                break;
            case "contract":
                st.book(uid, "assets5gb", amount, "contract bought", no);
                break;
            case "token":
                st.book(uid, "assets5gb", amount, "tokens bought", no);
                break;
            default:
                st.book(uid, "cashAsset", amount, "recharge", no);
        }
        o.addProperty("credited", true);
    }
}
