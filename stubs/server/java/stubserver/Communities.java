// Stand-in for the app's backend: communities (social groups) and their members (community/*).
package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Creating a community is a paid job: the community is stored with isPayComplete "false" and
 * auditType "pending", and nothing here ever marks it paid.
 * (Neighbourhoods have no declared paths in the app yet, so none are served.)
 */
final class Communities {
    /** Fields the owner may change with community/updateCommunity. */
    private static final String[] EDITABLE = {"icon", "name", "areaId", "areaName", "commType", "describe",
            "signature", "catalogId"};
    private static final String[] FLAGS = {"ownerPassAuth", "memberInviteAuth", "MsgNoJam"};

    private final State st;

    Communities(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("community/addCommunity", this::addCommunity);
        r.add("community/getCommunityPrice", this::price);
        r.add("community/getCommunityDetail", this::detail);
        r.add("community/updateCommunity", this::update);
        r.add("community/getMyJoinedCommunityList", this::joined);
        r.add("community/listAllCommunity", c -> search(c, false));
        r.add("community/listHotCommunity", c -> search(c, true));
        r.add("community/listMember", this::members);
        r.add("community/addMember", this::addMember);
        r.add("community/deleteMember", this::deleteMember);
        r.add("community/InviteFriendIntoCommunity", this::inviteFriend);
    }

    /** A community as the viewer sees it, with its counts. */
    JsonObject view(JsonObject community, String viewerId) {
        JsonObject v = community.deepCopy();
        String id = Table.s(community, "communityId");
        // the app's GroupEntity reads "1" as a member
        v.addProperty("isCommMember", viewerId != null && st.membership(id, viewerId) != null ? "1" : "0");
        v.addProperty("memberCount", st.communityMembers.where(m -> Table.s(m, "communityId").equals(id)).size());
        List<JsonObject> contracts = st.contracts.where(k -> k.has("commIdList")
                && ("," + Table.s(k, "commIdList") + ",").contains("," + id + ","));
        v.addProperty("totalContractCount", contracts.size());
        v.addProperty("uncompleteContractCount",
                contracts.stream().filter(k -> !"end".equals(Table.s(k, "state"))).count());
        return v;
    }

    private Object addCommunity(Call c) {
        JsonObject u = c.user();
        String name = c.need("name").trim();
        if (st.communities.first(k -> Table.s(k, "name").equals(name)) != null) {
            throw new ApiError("a community with this name exists");
        }
        JsonObject k = new JsonObject();
        for (String f : EDITABLE) {
            k.addProperty(f, c.str(f, ""));
        }
        k.addProperty("icon", c.str("icon", State.DEFAULT_ICON));
        k.addProperty("name", name);
        for (String f : FLAGS) {
            k.addProperty(f, String.valueOf(c.flag(f, false)));
        }
        k.addProperty("userId", Table.s(u, "userId"));
        k.addProperty("ownerName", Table.s(u, "nickName"));
        k.addProperty("state", "normal");
        k.addProperty("isAuth", "false");
        k.addProperty("auditType", "pending");
        k.addProperty("unpassReason", "");
        k.addProperty("isPayComplete", "false");
        k.addProperty("paidAmount", 0);
        k.addProperty("enteredPrice", st.dataLong("communityPrice", 0));
        k.addProperty("payOrderImg", c.str("payOrderImg", ""));
        k.addProperty("payMessage", c.str("payMessage", ""));
        st.stamp(k);
        k.addProperty("updateDate", Table.s(k, "createDate"));
        st.communities.insert(k);
        k.addProperty("imGroupId", "imc" + Table.s(k, "communityId"));
        join(k, u, "owner");
        return view(k, Table.s(u, "userId"));
    }

    void join(JsonObject community, JsonObject user, String role) {
        JsonObject m = new JsonObject();
        m.add("communityId", community.get("communityId"));
        m.addProperty("userId", Table.s(user, "userId"));
        m.addProperty("nickName", Table.s(user, "nickName"));
        m.addProperty("role", role);
        st.stamp(m);
        st.communityMembers.insert(m);
    }

    private Object price(Call c) {
        c.user();
        JsonObject out = new JsonObject();
        out.addProperty("communityPrice", String.valueOf(st.dataLong("communityPrice", 0)));
        return out;
    }

    private Object detail(Call c) {
        String uid = c.uid();
        return view(st.communities.require(c.need("communityId"), "community"), uid);
    }

    private JsonObject owned(Call c, String uid) {
        JsonObject k = st.communities.require(c.need("communityId"), "community");
        if (!Table.s(k, "userId").equals(uid)) {
            throw new ApiError("only the community's owner may do this");
        }
        return k;
    }

    private Object update(Call c) {
        String uid = c.uid();
        JsonObject k = owned(c, uid);
        if (c.params.containsKey("name") && c.str("name", "").trim().isEmpty()) {
            throw new ApiError("name must not be empty");
        }
        for (String f : EDITABLE) {
            if (c.params.containsKey(f)) {
                k.addProperty(f, c.str(f, ""));
            }
        }
        for (String f : FLAGS) {
            if (c.has(f)) {
                k.addProperty(f, String.valueOf(c.flag(f, false)));
            }
        }
        k.addProperty("updateDate", State.date(st.now()));
        return null;
    }

    private Object joined(Call c) {
        String uid = c.uid();
        List<JsonObject> mine = st.communityMembers.where(m -> Table.s(m, "userId").equals(uid)).stream()
                .map(m -> st.communities.get(Table.s(m, "communityId")))
                .filter(k -> k != null)
                .map(k -> view(k, uid))
                .collect(Collectors.toList());
        return c.page(mine);
    }

    /** All communities, filtered by id and a name fragment in any case; hot ones sorted by member count. */
    private Object search(Call c, boolean hot) {
        JsonObject u = c.userOrNull();
        String uid = u == null ? null : Table.s(u, "userId");
        String id = c.str("communityId");
        String name = c.str("name");
        List<JsonObject> found = State.newest(st.communities.where(k ->
                (id == null || Table.s(k, "communityId").equals(id))
                        && (name == null || Table.s(k, "name").toLowerCase().contains(name.trim().toLowerCase()))))
                .stream().map(k -> view(k, uid)).collect(Collectors.toList());
        if (hot) {
            found.sort(Comparator.comparingLong((JsonObject k) -> Table.n(k, "memberCount")).reversed());
        }
        return c.page(found);
    }

    private Object members(Call c) {
        c.user();
        JsonObject k = st.communities.require(c.need("communityId"), "community");
        String id = Table.s(k, "communityId");
        List<JsonObject> list = st.communityMembers.where(m -> Table.s(m, "communityId").equals(id)).stream()
                .map(m -> {
                    JsonObject p = st.person(Table.s(m, "userId"));
                    p.addProperty("communityNickName", Table.s(m, "nickName"));
                    p.addProperty("role", Table.s(m, "role"));
                    p.addProperty("joinDate", Table.s(m, "createDate"));
                    return p;
                })
                .collect(Collectors.toList());
        return c.page(list);
    }

    /**
     * The owner adds anyone; members add others when the community lets members invite; someone
     * outside may add only himself, and only where joining needs no approval of the owner.
     */
    private Object addMember(Call c) {
        String uid = c.uid();
        JsonObject k = st.communities.require(c.need("communityId"), "community");
        boolean owner = Table.s(k, "userId").equals(uid);
        boolean self = c.need("userId").equals(uid);
        if (self && !owner && Table.is(k, "ownerPassAuth")) {
            throw new ApiError("joining this community needs the owner's approval");
        }
        if (!owner && !self && !(Table.is(k, "memberInviteAuth") && st.membership(k.get("communityId"), uid) != null)) {
            throw new ApiError("you may not add members to this community");
        }
        JsonObject user = st.users.require(c.need("userId"), "user");
        if (st.membership(k.get("communityId"), Table.s(user, "userId")) != null) {
            throw new ApiError("already a member");
        }
        join(k, user, "member");
        if (c.has("nickName")) {
            st.membership(k.get("communityId"), Table.s(user, "userId")).addProperty("nickName", c.str("nickName"));
        }
        return null;
    }

    /** The owner removes a member, or a member leaves; the owner cannot leave. */
    private Object deleteMember(Call c) {
        String uid = c.uid();
        JsonObject k = st.communities.require(c.need("communityId"), "community");
        String target = c.str("userId", uid);
        if (!target.equals(uid) && !Table.s(k, "userId").equals(uid)) {
            throw new ApiError("only the community's owner may remove members");
        }
        if (target.equals(Table.s(k, "userId"))) {
            throw new ApiError("the owner cannot leave the community");
        }
        JsonObject m = st.membership(k.get("communityId"), target);
        if (m == null) {
            throw new ApiError("not a member");
        }
        st.communityMembers.remove(m.get("id"));
        return null;
    }

    private Object inviteFriend(Call c) {
        String uid = c.uid();
        JsonObject k = st.communities.require(c.need("communityId"), "community");
        boolean owner = Table.s(k, "userId").equals(uid);
        if (st.membership(k.get("communityId"), uid) == null) {
            throw new ApiError("you are not a member of this community");
        }
        if (!owner && !Table.is(k, "memberInviteAuth")) {
            throw new ApiError("only the owner may invite to this community");
        }
        JsonObject friend = st.users.require(c.need("friendId"), "user");
        if (!st.areFriends(uid, Table.s(friend, "userId"))) {
            throw new ApiError("you can only invite your friends");
        }
        if (st.membership(k.get("communityId"), Table.s(friend, "userId")) != null) {
            throw new ApiError("already a member");
        }
        join(k, friend, "member");
        return null;
    }
}
