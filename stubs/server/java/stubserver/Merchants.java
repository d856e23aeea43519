// Stand-in for the app's backend: merchant (seller) applications (seller/*).
package stubserver;

import com.google.gson.JsonObject;

/**
 * A real-named user applies to become a merchant; with no reviewer behind this server the
 * application stays pending (the user's sellerState "1"; "0" = not a merchant). Applying again
 * replaces the pending application.
 */
final class Merchants {
    private static final String[] FIELDS = {"sellerSimple", "sellerName", "sellerAbstract", "province", "city",
            "district", "detailsAddress", "legalPerson", "idCard", "businessNumber", "businessPhoto"};

    private final State st;

    Merchants(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("seller/addMerchant", this::apply);
        r.add("seller/merchantList", this::mine);
    }

    private Object apply(Call c) {
        JsonObject u = c.user();
        String uid = Table.s(u, "userId");
        if (!Table.is(u, "isRealName")) {
            throw new ApiError("verify your real name first");
        }
        String name = c.need("sellerName").trim();
        c.need("legalPerson");
        c.need("businessNumber");
        if (st.merchants.first(m -> Table.s(m, "sellerName").equals(name) && !Table.s(m, "userId").equals(uid)) != null) {
            throw new ApiError("a merchant with this name exists");
        }
        JsonObject m = st.merchants.first(x -> Table.s(x, "userId").equals(uid));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("userId", uid);
            st.stamp(m);
            st.merchants.insert(m);
        }
        for (String f : FIELDS) {
            m.addProperty(f, c.str(f, ""));
        }
        m.addProperty("auditType", "pending");
        u.addProperty("sellerState", "1");
        u.addProperty("sellerName", name);
        return Reply.done("application received, waiting for review");
    }

    /** The user's merchant record (an empty one when the user has not applied). */
    private Object mine(Call c) {
        String uid = c.uid();
        JsonObject m = st.merchants.first(x -> Table.s(x, "userId").equals(uid));
        return m != null ? m : new JsonObject();
    }
}
