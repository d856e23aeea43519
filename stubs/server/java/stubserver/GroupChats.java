// Stand-in for the app's backend: group chats (groupChat/*) and community announcements (community/*Notice).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The chat messages themselves go through the IM service, not this server; here live the groups,
 * their members and names.
 */
final class GroupChats {
    private final State st;
    private final Friends friends;
    private final Communities communities;

    GroupChats(State st, Friends friends, Communities communities) {
        this.st = st;
        this.friends = friends;
        this.communities = communities;
    }

    void register(Routes r) {
        r.add("groupChat/GroupChatList", this::list);
        r.add("groupChat/addGroupChat", this::create);
        r.add("groupChat/updateGroupChatInfo", this::update);
        r.add("groupChat/goodfriendlist", this::inviteCandidates);
        r.add("groupChat/inviteIntoGroupChat", this::invite);
        r.add("groupChat/deleteMember", this::leave);
        r.add("groupChat/listMemberInfo", this::memberInfo);
        r.add("groupChat/scanCodeToGroupChat", this::scanToJoin);
        r.add("community/listNotice", this::notices);
        r.add("community/addNotice", this::addNotice);
        r.add("community/updateNotice", this::updateNotice);
        r.add("community/deleteNotice", this::deleteNotice);
    }

    private List<JsonObject> members(JsonObject group) {
        String id = Table.s(group, "groupId");
        return st.groupMembers.where(m -> Table.s(m, "groupId").equals(id));
    }

    private JsonObject member(JsonObject group, String uid) {
        String id = Table.s(group, "groupId");
        return st.groupMembers.first(m -> Table.s(m, "groupId").equals(id) && Table.s(m, "userId").equals(uid));
    }

    /** A group chat by its id or IM id. */
    private JsonObject group(String id) {
        JsonObject g = st.groupChats.get(id);
        return g != null ? g : st.groupChats.first(x -> Table.s(x, "imGroupId").equals(id));
    }

    private JsonObject myGroup(Call c, String uid) {
        JsonObject g = group(c.need("groupId"));
        if (g == null) {
            throw new ApiError("group chat not found");
        }
        if (member(g, uid) == null) {
            throw new ApiError("you are not in this group chat");
        }
        return g;
    }

    /** A group chat in the shape of the app's GroupEntity, plus its own fields. */
    private JsonObject view(JsonObject g, String uid) {
        JsonObject v = g.deepCopy();
        v.add("communityId", g.get("groupId"));
        v.add("name", g.get("groupName"));
        List<JsonObject> members = members(g);
        v.addProperty("memberCount", members.size());
        v.addProperty("icon", icon(g, members));
        JsonObject m = member(g, uid);
        v.addProperty("isCommMember", m != null ? "1" : "0");
        v.addProperty("nickName", m == null ? "" : Table.s(m, "nickName"));
        return v;
    }

    private void addMember(JsonObject g, String userId) {
        if (member(g, userId) != null) {
            return;
        }
        JsonObject m = new JsonObject();
        m.add("groupId", g.get("groupId"));
        m.addProperty("userId", userId);
        m.addProperty("nickName", st.nickName(userId));
        st.stamp(m);
        st.groupMembers.insert(m);
    }

    private List<String> users(Call c) {
        List<String> ids = c.list("userIdList");
        for (String id : ids) {
            st.users.require(id, "user " + id);
        }
        return ids;
    }

    private Object list(Call c) {
        String uid = c.uid();
        List<JsonObject> mine = State.newest(st.groupChats.where(g -> member(g, uid) != null)).stream()
                .map(g -> view(g, uid)).collect(Collectors.toList());
        return c.page(mine);
    }

    /** {groupId, groupName, imGroupId, list of members}. */
    private JsonObject info(Call c, JsonObject g, String uid) {
        List<JsonObject> members = members(g);
        JsonObject out = c.page(members.stream().map(m -> memberView(m)).collect(Collectors.toList()));
        out.add("groupId", g.get("groupId"));
        out.add("groupName", g.get("groupName"));
        out.add("imGroupId", g.get("imGroupId"));
        out.addProperty("icon", icon(g, members));
        out.addProperty("memberCount", members.size());
        JsonObject me = member(g, uid);
        out.addProperty("nickName", me == null ? "" : Table.s(me, "nickName"));
        return out;
    }

    private JsonObject memberView(JsonObject m) {
        JsonObject p = st.person(Table.s(m, "userId"));
        p.addProperty("groupNickName", Table.s(m, "nickName"));
        p.addProperty("nickNameMember", Table.s(m, "nickName"));
        return p;
    }

    /**
     * A group chat's icon: its own, or else the images of its first members, comma-joined, or else
     * the server's default.
     */
    private String icon(JsonObject g, List<JsonObject> members) {
        String own = Table.s(g, "icon");
        if (!own.isEmpty()) {
            return own;
        }
        String images = members.stream().limit(4)
                .map(m -> st.users.get(Table.s(m, "userId")))
                .filter(u -> u != null && !Table.s(u, "userImage").isEmpty())
                .map(u -> Table.s(u, "userImage"))
                .collect(Collectors.joining(","));
        return images.isEmpty() ? State.DEFAULT_ICON : images;
    }

    private Object create(Call c) {
        JsonObject me = c.user();
        String uid = Table.s(me, "userId");
        List<String> ids = new ArrayList<>(users(c));
        ids.remove(uid);
        if (ids.isEmpty()) {
            throw new ApiError("choose at least one friend");
        }
        List<String> names = new ArrayList<>();
        names.add(Table.s(me, "nickName"));
        for (String id : ids) {
            if (names.size() < 3) {
                names.add(st.nickName(id));
            }
        }
        JsonObject g = new JsonObject();
        g.addProperty("groupName", String.join(",", names));
        g.addProperty("icon", "");
        g.addProperty("userId", uid);
        g.addProperty("ownerName", Table.s(me, "nickName"));
        st.stamp(g);
        st.groupChats.insert(g);
        g.addProperty("imGroupId", "img" + Table.s(g, "groupId"));
        addMember(g, uid);
        for (String id : ids) {
            addMember(g, id);
        }
        return info(c, g, uid);
    }

    private Object update(Call c) {
        String uid = c.uid();
        JsonObject g = myGroup(c, uid);
        if (c.has("groupName")) {
            g.addProperty("groupName", c.str("groupName").trim());
        }
        if (c.has("nickName")) {
            member(g, uid).addProperty("nickName", c.str("nickName").trim());
        }
        return Reply.ok(null).message("saved");
    }

    /** My friends who are not in the group yet (all friends when no group is given). */
    private Object inviteCandidates(Call c) {
        String uid = c.uid();
        JsonObject g = c.has("groupId") ? group(c.str("groupId")) : null;
        return c.page(friends.friendIds(uid).stream()
                .filter(id -> g == null || member(g, id) == null)
                .map(st::person).filter(p -> p != null)
                .collect(Collectors.toList()));
    }

    /** Members add others; someone outside may add only himself (a scanned invitation). */
    private Object invite(Call c) {
        String uid = c.uid();
        JsonObject g = group(c.need("groupId"));
        if (g == null) {
            throw new ApiError("group chat not found");
        }
        List<String> ids = users(c);
        if (ids.isEmpty()) {
            throw new ApiError("userIdList is required");
        }
        if (member(g, uid) == null && !(ids.size() == 1 && ids.get(0).equals(uid))) {
            throw new ApiError("you are not in this group chat");
        }
        for (String id : ids) {
            addMember(g, id);
        }
        return Reply.ok(null).message("invited");
    }

    /** The current user leaves; the oldest remaining member takes over; an empty group is deleted. */
    private Object leave(Call c) {
        String uid = c.uid();
        JsonObject g = myGroup(c, uid);
        st.groupMembers.remove(member(g, uid).get("id"));
        List<JsonObject> left = members(g);
        if (left.isEmpty()) {
            st.groupChats.remove(g.get("groupId"));
        } else if (Table.s(g, "userId").equals(uid)) {
            g.addProperty("userId", Table.s(left.get(0), "userId"));
            g.addProperty("ownerName", st.nickName(Table.s(left.get(0), "userId")));
        }
        return Reply.ok(null).message("left the group chat");
    }

    /** Members of a group chat, or of a community when the id is a community's. */
    private Object memberInfo(Call c) {
        String uid = c.uid();
        String id = c.need("groupId");
        JsonObject g = group(id);
        if (g != null) {
            return info(c, g, uid);
        }
        JsonObject k = st.communities.get(id);
        if (k == null) {
            k = st.communities.first(x -> Table.s(x, "imGroupId").equals(id));
        }
        if (k == null) {
            throw new ApiError("group not found");
        }
        String cid = Table.s(k, "communityId");
        JsonObject out = c.page(st.communityMembers.where(m -> Table.s(m, "communityId").equals(cid)).stream()
                .map(this::memberView).collect(Collectors.toList()));
        out.addProperty("groupId", cid);
        out.add("groupName", k.get("name"));
        out.add("imGroupId", k.get("imGroupId"));
        out.add("icon", k.get("icon"));
        out.addProperty("memberCount", out.getAsJsonObject("pageInfo").get("totalRow").getAsInt());
        JsonObject me = st.membership(cid, uid);
        out.addProperty("nickName", me == null ? "" : Table.s(me, "nickName"));
        return out;
    }

    /**
     * Joins by a scanned group code; istheGroup says whether the user was in it already. A
     * community's code carries the community's id: one joins it as oneself by community/addMember.
     */
    private Object scanToJoin(Call c) {
        String uid = c.uid();
        JsonObject g = group(c.need("groupId"));
        JsonObject k = g == null ? st.communities.get(c.need("groupId")) : null;
        if (k != null) {
            boolean already = st.membership(k.get("communityId"), uid) != null;
            if (!already && Table.is(k, "ownerPassAuth")) {
                throw new ApiError("joining this community needs the owner's approval");
            }
            if (!already) {
                communities.join(k, c.user(), "member");
            }
            JsonObject out = (JsonObject) memberInfo(c);
            out.addProperty("istheGroup", String.valueOf(already));
            return out;
        }
        if (g == null) {
            throw new ApiError("group chat not found");
        }
        boolean already = member(g, uid) != null;
        addMember(g, uid);
        JsonObject out = info(c, g, uid);
        out.addProperty("istheGroup", String.valueOf(already));
        return out;
    }

    // ---- community announcements

    private JsonObject ownedCommunity(String communityId, String uid) {
        JsonObject k = st.communities.require(communityId, "community");
        if (!Table.s(k, "userId").equals(uid)) {
            throw new ApiError("only the community's owner may manage its announcements");
        }
        return k;
    }

    private Object notices(Call c) {
        c.user();
        String id = Table.s(st.communities.require(c.need("communityId"), "community"), "communityId");
        return c.page(State.newest(st.notices.where(n -> Table.s(n, "communityId").equals(id))));
    }

    private Object addNotice(Call c) {
        String uid = c.uid();
        JsonObject k = ownedCommunity(c.need("communityId"), uid);
        JsonObject n = new JsonObject();
        n.add("communityId", k.get("communityId"));
        n.addProperty("content", c.need("content"));
        n.addProperty("releaserId", uid);
        n.addProperty("isRelease", String.valueOf(c.flag("isRelease", true)));
        st.stamp(n);
        n.addProperty("releaseDate", Table.s(n, "createDate"));
        st.notices.insert(n);
        String cid = Table.s(k, "communityId");
        for (JsonObject m : st.communityMembers.where(x -> Table.s(x, "communityId").equals(cid))) {
            if (!Table.s(m, "userId").equals(uid)) {
                st.notify(Table.s(m, "userId"), "notice", "communityNotice",
                        Table.s(k, "name") + ": " + Table.s(n, "content"), Table.s(n, "id"));
            }
        }
        JsonObject out = new JsonObject();
        out.add("id", n.get("id"));
        return out;
    }

    private Object updateNotice(Call c) {
        String uid = c.uid();
        JsonObject n = st.notices.require(c.need("id"), "announcement");
        ownedCommunity(Table.s(n, "communityId"), uid);
        if (c.has("content")) {
            n.addProperty("content", c.str("content"));
        }
        if (c.has("isRelease")) {
            n.addProperty("isRelease", String.valueOf(c.flag("isRelease", true)));
        }
        n.addProperty("releaseDate", State.date(st.now()));
        return null;
    }

    /** One announcement, or several with their ids comma-joined. */
    private Object deleteNotice(Call c) {
        String uid = c.uid();
        c.need("id");
        List<JsonObject> found = new ArrayList<>();
        for (String id : c.list("id")) {
            JsonObject n = st.notices.require(id, "announcement");
            ownedCommunity(Table.s(n, "communityId"), uid);
            found.add(n);
        }
        for (JsonObject n : found) {
            st.notices.remove(n.get("id"));
        }
        return null;
    }
}
