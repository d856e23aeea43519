// Stand-in for the app's backend: friends and friend requests (friends/*, community/*Goodfriend).
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * friends/addNewGoodfriend sends a request with a leave word; community/addGoodfriend accepts the
 * request the other user sent (or, without one, sends a request); friends/deletefriendRecord drops
 * the request between the two.
 */
final class Friends {
    private final State st;

    Friends(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("friends/addNewGoodfriend", c -> request(c, c.str("leaveWord", "")));
        r.add("community/addGoodfriend", this::accept);
        r.add("friends/deletefriendRecord", this::deleteRequest);
        r.add("friends/newGoodfriendList", this::requests);
        r.add("community/listGoodfriend", this::friends);
        r.add("community/deleteGoodfriend", this::deleteFriend);
        r.add("friends/searchFriends", this::search);
        r.add("community/isMyFriend", this::isFriend);
    }

    private JsonObject other(Call c, String uid) {
        JsonObject friend = st.users.require(c.need("friendId"), "user");
        if (Table.s(friend, "userId").equals(uid)) {
            throw new ApiError("that is yourself");
        }
        return friend;
    }

    private JsonObject pending(String from, String to) {
        return st.friendRequests.first(q -> Table.s(q, "fromId").equals(from) && Table.s(q, "toId").equals(to)
                && "pending".equals(Table.s(q, "state")));
    }

    private Object request(Call c, String leaveWord) {
        String uid = c.uid();
        String to = Table.s(other(c, uid), "userId");
        if (st.areFriends(uid, to)) {
            throw new ApiError("you are friends already");
        }
        JsonObject q = pending(uid, to);
        if (q == null) {
            q = new JsonObject();
            q.addProperty("fromId", uid);
            q.addProperty("toId", to);
            q.addProperty("state", "pending");
            st.stamp(q);
            st.friendRequests.insert(q);
        }
        q.addProperty("leaveWord", leaveWord);
        return Reply.done("friend request sent");
    }

    private Object accept(Call c) {
        String uid = c.uid();
        String from = Table.s(other(c, uid), "userId");
        JsonObject q = pending(from, uid);
        if (q == null) {
            return request(c, c.str("leaveWord", ""));
        }
        q.addProperty("state", "accepted");
        if (!st.areFriends(uid, from)) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", from);
            f.addProperty("friendId", uid);
            st.stamp(f);
            st.friendships.insert(f);
        }
        st.friendRequests.removeWhere(r -> Table.s(r, "fromId").equals(uid) && Table.s(r, "toId").equals(from));
        return Reply.done("friend added");
    }

    private Object deleteRequest(Call c) {
        String uid = c.uid();
        String friendId = c.need("friendId");
        int n = st.friendRequests.removeWhere(q ->
                Table.s(q, "fromId").equals(friendId) && Table.s(q, "toId").equals(uid)
                        || Table.s(q, "fromId").equals(uid) && Table.s(q, "toId").equals(friendId));
        if (n == 0) {
            throw new ApiError("no friend request from this user");
        }
        return Reply.done("request deleted");
    }

    /** Requests sent to me, newest first (NewFriendRequestEntity: friendId is the sender). */
    private Object requests(Call c) {
        String uid = c.uid();
        List<JsonObject> list = State.newest(st.friendRequests.where(q -> Table.s(q, "toId").equals(uid))).stream()
                .map(q -> {
                    JsonObject p = st.person(Table.s(q, "fromId"));
                    p.addProperty("id", Table.n(q, "id"));
                    p.addProperty("friendId", Table.s(q, "fromId"));
                    p.addProperty("leave_word", Table.s(q, "leaveWord"));
                    p.addProperty("leaveWord", Table.s(q, "leaveWord"));
                    p.addProperty("state", Table.s(q, "state"));
                    // the app's NewFriendRequestEntity reads "1" as accepted
                    p.addProperty("status", "accepted".equals(Table.s(q, "state")) ? "1" : "0");
                    p.addProperty("createDate", Table.s(q, "createDate"));
                    return p;
                })
                .collect(Collectors.toList());
        return c.page(list);
    }

    List<String> friendIds(String uid) {
        return st.friendships.all().stream()
                .filter(f -> Table.s(f, "userId").equals(uid) || Table.s(f, "friendId").equals(uid))
                .map(f -> Table.s(f, "userId").equals(uid) ? Table.s(f, "friendId") : Table.s(f, "userId"))
                .collect(Collectors.toList());
    }

    /** My friends: each the friend's person view with the two sides, userId me and friendId the friend. */
    private Object friends(Call c) {
        String uid = c.uid();
        return c.page(friendIds(uid).stream().map(id -> side(uid, id)).filter(p -> p != null).collect(Collectors.toList()));
    }

    private JsonObject side(String uid, String otherId) {
        JsonObject p = st.person(otherId);
        if (p != null) {
            p.addProperty("userId", uid);
            p.addProperty("friendId", otherId);
        }
        return p;
    }

    private Object deleteFriend(Call c) {
        String uid = c.uid();
        String friendId = c.need("friendId");
        int n = st.friendships.removeWhere(f ->
                Table.s(f, "userId").equals(uid) && Table.s(f, "friendId").equals(friendId)
                        || Table.s(f, "userId").equals(friendId) && Table.s(f, "friendId").equals(uid));
        if (n == 0) {
            throw new ApiError("not your friend");
        }
        return Reply.done("friend deleted");
    }

    /** One user by exact mobile number, or else by exact nickname. */
    private Object search(Call c) {
        String uid = c.uid();
        String q = c.need("moboileOruserName").trim();
        JsonObject u = st.users.first(x -> Table.s(x, "mobile").equals(q));
        if (u == null) {
            u = st.users.first(x -> Table.s(x, "nickName").equals(q));
        }
        if (u == null) {
            throw new ApiError("no such user");
        }
        JsonObject p = side(uid, Table.s(u, "userId"));
        p.addProperty("isFriend", String.valueOf(st.areFriends(uid, Table.s(u, "userId"))));
        return p;
    }

    private Object isFriend(Call c) {
        String uid = c.uid();
        JsonObject out = new JsonObject();
        out.addProperty("isFriend", String.valueOf(st.areFriends(uid, c.need("friendId"))));
        return out;
    }
}
