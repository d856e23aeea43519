// Stand-in for the app's backend: member rank upgrade and income rankings.
package stubserver;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Rankings are computed from the ledger's income rows (rewards and task income). The upgrade to
 * the higher member rank costs the reference price, paid from cash (code 9 when short) or by an
 * order that, like every order here, stays unpaid.
 */
final class Vip {
    private final State st;
    private final Wallet wallet;

    Vip(State st, Wallet wallet) {
        this.st = st;
        this.wallet = wallet;
    }

    void register(Routes r) {
        r.add("member/listIncomTotalRanking", c -> {
            c.user();
            return c.page(ranking("income", "all"));
        });
        r.add("member/listIncomWeekRanking", c -> {
            c.user();
            return c.page(ranking("income", "week"));
        });
        r.add("member/getMyTotalRankingNumber", c -> myNumber(c.uid(), "all"));
        r.add("member/getMyWeekRankingNumber", c -> myNumber(c.uid(), "week"));
        r.add("member/listDeposit", c -> {
            c.user();
            return c.page(ranking(c.str("type", "income"), c.str("period", "all")));
        });
        r.add("money/getUpgradeKuaiJunPrice", this::price);
        r.add("member/upgradeToKuaiJun", this::upgradeFromCash);
        r.add("money/kuaiJunUpgradeRecharge", c -> {
            requireNotUpgraded(c.user());
            JsonObject o = wallet.newOrder(c.uid(), c.str("channel", "alipay"), st.dataLong("kuaiJunPrice", 19900),
                    "kuaiJun", null);
            return wallet.voucher(o);
        });
    }

    /** The first moment counted by a period: "day", "week" (from Monday), "month" or anything else = all time. */
    private long since(String period) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        switch (period) {
            case "day":
            case "1":
                from = today;
                break;
            case "week":
            case "2":
                from = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                break;
            case "month":
            case "3":
                from = today.withDayOfMonth(1);
                break;
            default:
                return Long.MIN_VALUE;
        }
        return from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Sum of a user's income (what = "income") or of an asset's incoming rows within the period. */
    private long amount(String uid, String what, long since) {
        return st.ledger.where(x -> Table.s(x, "userId").equals(uid) && Table.n(x, "createMillis") >= since
                && ("income".equals(what) ? Table.is(x, "income") : Table.s(x, "asset").equals(what)
                && Table.n(x, "amount") > 0)).stream().mapToLong(x -> Table.n(x, "amount")).sum();
    }

    /** Every user, ranked by amount (ties by registration order). */
    private List<JsonObject> ranking(String what, String period) {
        long since = since(period);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : st.users.all()) {
            JsonObject p = st.person(u);
            long a = amount(Table.s(u, "userId"), what, since);
            p.addProperty("income", a);
            p.addProperty("amount", a);
            rows.add(p);
        }
        rows.sort(Comparator.comparingLong((JsonObject p) -> Table.n(p, "amount")).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rankingNumber", String.valueOf(i + 1));
        }
        return rows;
    }

    private Object myNumber(String uid, String period) {
        JsonObject out = new JsonObject();
        for (JsonObject p : ranking("income", period)) {
            if (Table.s(p, "userId").equals(uid)) {
                out.add("rankingNumber", p.get("rankingNumber"));
            }
        }
        return out;
    }

    private void requireNotUpgraded(JsonObject u) {
        if (Table.s(u, "memberRankType").equals(st.dataString("upgradedMemberRankType", "1"))) {
            throw new ApiError("you have this member rank already");
        }
    }

    private Object price(Call c) {
        JsonObject u = c.user();
        JsonObject out = new JsonObject();
        out.addProperty("price", String.valueOf(st.dataLong("kuaiJunPrice", 19900)));
        out.addProperty("memberRankType", Table.s(u, "memberRankType"));
        out.addProperty("upgradedMemberRankType", st.dataString("upgradedMemberRankType", "1"));
        out.addProperty("cashAsset", String.valueOf(st.balance(Table.s(u, "userId"), "cashAsset")));
        return out;
    }

    private Object upgradeFromCash(Call c) {
        JsonObject u = c.user();
        requireNotUpgraded(u);
        st.book(Table.s(u, "userId"), "cashAsset", -st.dataLong("kuaiJunPrice", 19900), "member upgrade", null);
        u.addProperty("memberRankType", st.dataString("upgradedMemberRankType", "1"));
        return Reply.ok(null).message("member rank upgraded");
    }
}
