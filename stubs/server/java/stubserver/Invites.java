// Stand-in for the app's backend: referrers, invitations and invitation SMS.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Every user has a referrer code; a new user may name a referrer at registration or later, once.
 * An invitation SMS is not sent anywhere: it is recorded and printed. Contact statuses:
 * "registered", "invited" (an invitation was sent), "uninvited".
 */
final class Invites {
    private final State st;

    Invites(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("member/getReferrerCode", c -> {
            JsonObject out = new JsonObject();
            out.add("referrerCode", c.user().get("referrerCode"));
            return out;
        });
        r.add("member/getReferrerUrl", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("url", st.dataString("inviteUrl", "http://127.0.0.1/invite?code=")
                    + Table.s(c.user(), "referrerCode"));
            return out;
        });
        r.add("member/setMyReferrer", this::setReferrer);
        r.add("member/getMyReferrer", this::myReferrer);
        r.add("member/getMyBranchMemberList", this::branch);
        r.add("mobile/InviteFriends", this::contactStatus);
        r.add("sms/sendInvitationMessage", this::sendInvitations);
    }

    private Object setReferrer(Call c) {
        JsonObject me = c.user();
        String uid = Table.s(me, "userId");
        if (!Table.s(me, "referrerId").isEmpty()) {
            throw new ApiError("you have a referrer already");
        }
        JsonObject ref = null;
        if (c.has("code")) {
            ref = st.users.first(u -> Table.s(u, "referrerCode").equalsIgnoreCase(c.str("code")));
        } else if (c.has("mobile")) {
            ref = st.users.first(u -> Table.s(u, "mobile").equals(c.str("mobile")));
        }
        if (ref == null) {
            throw new ApiError("no user with this referrer code or mobile");
        }
        for (JsonObject up = ref; up != null; up = st.users.get(Table.s(up, "referrerId"))) {
            if (Table.s(up, "userId").equals(uid)) {
                throw new ApiError("this user cannot be your referrer");
            }
        }
        me.addProperty("referrerId", Table.s(ref, "userId"));
        return Reply.ok(null).message("referrer set");
    }

    private JsonObject requestInfo(JsonObject u) {
        JsonObject p = st.person(u);
        p.add("referrerCode", u.get("referrerCode"));
        p.add("createDate", u.get("createDate"));
        return p;
    }

    /** My referrer; an empty object when I have none. */
    private Object myReferrer(Call c) {
        JsonObject ref = st.users.get(Table.s(c.user(), "referrerId"));
        return ref == null ? new JsonObject() : requestInfo(ref);
    }

    /** The users I referred, newest first. */
    private Object branch(Call c) {
        String uid = c.uid();
        return c.page(State.newest(st.users.where(u -> Table.s(u, "referrerId").equals(uid))).stream()
                .map(this::requestInfo).collect(Collectors.toList()));
    }

    private Object contactStatus(Call c) {
        JsonObject me = c.user();
        String uid = Table.s(me, "userId");
        JsonArray statuses = new JsonArray();
        for (String mobile : c.list("mobile")) {
            JsonObject s = new JsonObject();
            s.addProperty("mobile", mobile);
            s.addProperty("status", st.userByAccount(mobile) != null ? "registered"
                    : st.invitations.first(i -> Table.s(i, "userId").equals(uid)
                    && Table.s(i, "mobile").equals(mobile)) != null ? "invited" : "uninvited");
            statuses.add(s);
        }
        JsonObject out = new JsonObject();
        out.add("Invitation", statuses);
        out.add("userCode", me.get("referrerCode"));
        return out;
    }

    private Object sendInvitations(Call c) {
        JsonObject me = c.user();
        String uid = Table.s(me, "userId");
        List<String> mobiles = c.list("mobile");
        if (mobiles.isEmpty()) {
            throw new ApiError("mobile is required");
        }
        String code = c.str("userCode", Table.s(me, "referrerCode"));
        int sent = 0;
        for (String mobile : mobiles) {
            if (st.userByAccount(mobile) != null) {
                continue;
            }
            JsonObject i = new JsonObject();
            i.addProperty("userId", uid);
            i.addProperty("mobile", mobile);
            i.addProperty("userCode", code);
            st.stamp(i);
            st.invitations.insert(i);
            System.out.println("Invitation SMS to " + mobile + ": " + Table.s(me, "nickName")
                    + " invites you; referrer code " + code);
            sent++;
        }
        return Reply.done(sent + " invitation(s) sent");
    }
}
