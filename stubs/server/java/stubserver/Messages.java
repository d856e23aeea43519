// Stand-in for the app's backend: system notices, assistant messages and red marks.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Messages are left by the other jobs through {@link State#notify}: demand and task events and
 * applications to join a neighbourhood (kind "task"), community announcements ("notice"),
 * collections of a user's articles ("pointReview").
 * System notices are reference data.
 */
final class Messages {
    private static final String[] KINDS = {"task", "activity", "notice", "pointReview"};
    /** The header each kind has on the app's messages tab (its messType), 1 to 4 in KINDS order. */
    private static final Map<String, Integer> MESS_TYPES = Map.of("task", 1, "activity", 2, "notice", 3, "pointReview", 4);
    /** The reply key of each list that says whether all of it is read ("Y") or not ("N"). */
    private static final Map<String, String> ALL_READ_KEYS = Map.of("task", "taskIsRead", "activity", "activityCount",
            "notice", "noticeCount");
    /**
     * Task assistant messages by the type code the app opens them by: about my demand (1 taken, 6
     * given up, 21 expired), about my task (2 confirmed, 5 out of time), about a demand to confirm
     * (7 done, 14 open again), about a task record (8 finished) and an application to join my
     * neighbourhood (10).
     */
    private static final Map<String, String> TASK_TYPES = Map.of("received", "1", "abandoned", "6", "expired", "21",
            "confirmed", "2", "timeout", "5", "done", "7", "returned", "14", "taskFinished", "8",
            "cooperationApply", "10");

    /** The id the app sends to mark all of a list read (its AssistanceEntity.IS_READ). */
    private static final String ALL_READ = "Y";

    private final State st;
    private final Friends friends;

    Messages(State st, Friends friends) {
        this.st = st;
        this.friends = friends;
    }

    void register(Routes r) {
        r.add("appNotice/listNotice", this::systemNotices);
        r.add("homeDyamis/Tips", this::redMarks);
        r.add("active/messageList", this::latest);
        r.add("active/activeList", c -> list(c, "activity"));
        r.add("active/taskAssistantList", c -> list(c, "task"));
        r.add("active/noticeList", c -> list(c, "notice"));
        r.add("pointOrReviw/pointAndReviewList", this::pointAndReview);
        r.add("active/ReadOperationStatus", c -> read(c, "task"));
        r.add("pointOrReviw/ReadOperationStatus", c -> read(c, "pointReview"));
        r.add("active/deleteAssistantDetail", this::delete);
        r.add("pointOrReviw/deleteLldzpMessageDetail", this::delete);
        r.add("active/activeAdd", this::seen);
        r.add("community/getQuickChatList", this::quickChats);
    }

    /** System notices for everyone ("all") or for the user's member rank. */
    private Object systemNotices(Call c) {
        JsonObject u = c.user();
        String rank = Table.s(u, "memberRankType");
        List<JsonObject> list = st.dataRows("systemNotices").stream()
                .filter(n -> "all".equals(Table.s(n, "receiveObjectType")) || rank.equals(Table.s(n, "receiveObjectType")))
                .sorted((a, b) -> Table.s(b, "releaseDate").compareTo(Table.s(a, "releaseDate")))
                .collect(Collectors.toList());
        return c.page(list);
    }

    private List<JsonObject> mine(String uid, String kind) {
        return st.messages.where(m -> Table.s(m, "userId").equals(uid) && Table.s(m, "kind").equals(kind));
    }

    private long unread(String uid, String kind) {
        return mine(uid, kind).stream().filter(m -> !Table.is(m, "is_read")).count();
    }

    /** A message with the names the app's assistant entity reads. */
    private JsonObject view(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.add("message_content", m.get("content"));
        v.add("releaseTime", m.get("created_time"));
        v.addProperty("types", "task".equals(Table.s(m, "kind"))
                ? TASK_TYPES.getOrDefault(Table.s(m, "message_type"), "") : Table.s(m, "kind"));
        String read = Table.is(m, "is_read") ? "Y" : "N";
        v.addProperty("isRead", read);
        v.addProperty("isread", read);
        v.addProperty("is_read", read);
        return v;
    }

    private Object redMarks(Call c) {
        String uid = c.uid();
        long notice = unread(uid, "notice");
        long task = unread(uid, "task");
        long activity = unread(uid, "activity");
        long pointReview = unread(uid, "pointReview");
        long chat = st.friendRequests.where(q -> Table.s(q, "toId").equals(uid)
                && "pending".equals(Table.s(q, "state"))).size();
        JsonObject out = new JsonObject();
        out.addProperty("noticeCount", String.valueOf(notice));
        out.addProperty("taskIsRead", String.valueOf(task));
        out.addProperty("activityCount", String.valueOf(activity));
        out.addProperty("pointAndReviewCount", String.valueOf(pointReview));
        out.addProperty("chatCount", String.valueOf(chat));
        out.addProperty("count", String.valueOf(notice + task + activity + pointReview + chat));
        return out;
    }

    /**
     * The newest message of each kind, newest first, with each kind's unread count (also as the
     * header's messType and count).
     */
    private Object latest(Call c) {
        String uid = c.uid();
        List<JsonObject> list = new ArrayList<>();
        for (String kind : KINDS) {
            List<JsonObject> all = mine(uid, kind);
            if (!all.isEmpty()) {
                JsonObject v = view(all.get(all.size() - 1));
                long unread = unread(uid, kind);
                v.addProperty("unreadCount", unread);
                v.addProperty("messType", MESS_TYPES.get(kind));
                v.addProperty("count", unread);
                list.add(v);
            }
        }
        list.sort((a, b) -> Long.compare(Table.n(b, "createMillis"), Table.n(a, "createMillis")));
        return c.page(list);
    }

    private Object list(Call c, String kind) {
        String uid = c.uid();
        JsonObject out = c.page(State.newest(mine(uid, kind)).stream().map(this::view).collect(Collectors.toList()));
        long unread = unread(uid, kind);
        out.addProperty("unreadCount", unread);
        out.addProperty(ALL_READ_KEYS.get(kind), unread > 0 ? "N" : "Y");
        return out;
    }

    /**
     * The likes, comments and forwards on my things; isRead is "Y"/"N" here, and
     * pointAndReviewCount is "N" while any of them is unread, else "Y".
     */
    private Object pointAndReview(Call c) {
        String uid = c.uid();
        JsonObject out = c.page(State.newest(mine(uid, "pointReview")).stream().map(this::view)
                .collect(Collectors.toList()));
        out.addProperty("pointAndReviewCount", unread(uid, "pointReview") > 0 ? "N" : "Y");
        return out;
    }

    private JsonObject message(Call c) {
        String uid = c.uid();
        JsonObject m = st.messages.require(c.need("assistantId"), "message");
        if (!Table.s(m, "userId").equals(uid)) {
            throw new ApiError("message not found");
        }
        return m;
    }

    /** Marks the message read; the id "Y" marks all my messages of the kind read. */
    private Object read(Call c, String kind) {
        if (ALL_READ.equals(c.need("assistantId"))) {
            mine(c.uid(), kind).forEach(m -> m.addProperty("is_read", "1"));
        } else {
            message(c).addProperty("is_read", "1");
        }
        return Reply.ok(null).message("read");
    }

    private Object delete(Call c) {
        st.messages.remove(message(c).get("id"));
        return Reply.ok(null).message("deleted");
    }

    /**
     * Marks as read my messages about the thing (id) of the given type, or the message with that
     * id; the id "Y" marks all my activity messages and notices read (the app sends the same type
     * from both lists).
     */
    private Object seen(Call c) {
        String uid = c.uid();
        String id = c.need("id");
        String type = c.str("message_type");
        if (ALL_READ.equals(id)) {
            mine(uid, "activity").forEach(m -> m.addProperty("is_read", "1"));
            mine(uid, "notice").forEach(m -> m.addProperty("is_read", "1"));
            return Reply.ok(null).message("seen");
        }
        int n = 0;
        for (JsonObject m : st.messages.where(m -> Table.s(m, "userId").equals(uid)
                && (Table.s(m, "id").equals(id) || Table.s(m, "requiredId").equals(id)
                && (type == null || Table.s(m, "message_type").equals(type))))) {
            m.addProperty("is_read", "1");
            n++;
        }
        if (n == 0) {
            throw new ApiError("message not found");
        }
        return Reply.ok(null).message("seen");
    }

    /** Who the user can chat with at once: friends, group chats and communities, with their IM ids. */
    private Object quickChats(Call c) {
        String uid = c.uid();
        List<JsonObject> list = new ArrayList<>();
        for (String fid : friends.friendIds(uid)) {
            JsonObject u = st.users.get(fid);
            if (u != null) {
                list.add(entry("friend", fid, Table.s(u, "nickName"), Table.s(u, "userImage"), Table.s(u, "imUserId")));
            }
        }
        for (JsonObject m : st.groupMembers.where(m -> Table.s(m, "userId").equals(uid))) {
            JsonObject g = st.groupChats.get(Table.s(m, "groupId"));
            if (g != null) {
                list.add(entry("groupChat", Table.s(g, "groupId"), Table.s(g, "groupName"), Table.s(g, "icon"),
                        Table.s(g, "imGroupId")));
            }
        }
        for (JsonObject m : st.communityMembers.where(m -> Table.s(m, "userId").equals(uid))) {
            JsonObject k = st.communities.get(Table.s(m, "communityId"));
            if (k != null) {
                list.add(entry("community", Table.s(k, "communityId"), Table.s(k, "name"), Table.s(k, "icon"),
                        Table.s(k, "imGroupId")));
            }
        }
        return c.page(list);
    }

    /**
     * A chat as the app keeps it: id is the IM conversation (the friend's user id, or the IM group),
     * objectType "goodfriend", "groupChat" or "community", objectId the friend, group or community.
     */
    private static JsonObject entry(String type, String id, String name, String icon, String imId) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("name", name);
        e.addProperty("icon", icon);
        e.addProperty("imId", imId);
        boolean friend = "friend".equals(type);
        e.addProperty("id", friend ? id : imId);
        e.addProperty("objectType", friend ? "goodfriend" : type);
        e.addProperty("objectId", id);
        if (friend) {
            e.addProperty("userId", id);
        } else {
            e.addProperty("imGroupId", imId);
        }
        return e;
    }
}
