// Stand-in for the app's backend: comments, replies and likes on activities and posts, and the messages they leave.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Comments are kept in {@link State#comments} under a kind ("activity" or "something") and the
 * object commented; a reply has the comment it answers as parentId. Likes toggle. A like, comment
 * or forward on someone else's thing leaves them a "pointReview" message, one per thing and type
 * with the number of people: types 1/3/5 (like, comment, forward) for posts, 2/4/6 for activities
 * (as the app's StringUtils.buildInteractionMessage words them).
 */
final class Interactions {
    static final String ACTIVITY = "activity";
    static final String SOMETHING = "something";

    /** How many replies a comment carries in its list row. */
    private static final int REPLIES_SHOWN = 3;

    private final State st;

    Interactions(State st) {
        this.st = st;
    }

    static int typeOffset(String kind) {
        return ACTIVITY.equals(kind) ? 1 : 0;
    }

    /**
     * An activity or post ([kind]) as its entity reads it for the viewer: its author's name, image,
     * sex, grade and signature, its time, its like and comment counts, and whether the viewer likes it.
     */
    static JsonObject contentView(State st, JsonObject row, String kind, String viewerId) {
        JsonObject v = row.deepCopy();
        JsonObject u = st.users.get(Table.s(row, "userId"));
        v.addProperty("nickName", Table.s(u, "nickName"));
        v.addProperty("userImage", Table.s(u, "userImage"));
        v.addProperty("sex", Table.s(u, "sex"));
        v.addProperty("grade", Table.n(u, "grade"));
        v.addProperty("signature", Table.s(u, "signature"));
        v.add("createTime", row.get("createDate"));
        String id = Table.s(row, "id");
        v.addProperty("fabulousCount", likeCount(st, kind, id));
        v.addProperty("reviewCount", commentCount(st, kind, id));
        v.addProperty("isLike", liked(st, kind, id, viewerId) ? "1" : "0");
        return v;
    }

    /** The name of the first of the comma-joined neighbourhoods, or "". */
    static String firstVillageName(State st, String buildingIds) {
        String first = buildingIds.split(",")[0].trim();
        return Table.s(first.isEmpty() ? null : st.neighbourhoods.get(first), "villageName");
    }

    // ---- likes

    static boolean liked(State st, String kind, String objectId, String userId) {
        return userId != null && st.likes.first(l -> Table.s(l, "kind").equals(kind)
                && Table.s(l, "objectId").equals(objectId) && Table.s(l, "userId").equals(userId)) != null;
    }

    static int likeCount(State st, String kind, String objectId) {
        return st.likes.where(l -> Table.s(l, "kind").equals(kind) && Table.s(l, "objectId").equals(objectId)).size();
    }

    /** Likes or un-likes; answers {pointStatus "1"/"0"}. */
    JsonObject toggleLike(String kind, String objectId, String userId) {
        JsonObject existing = st.likes.first(l -> Table.s(l, "kind").equals(kind)
                && Table.s(l, "objectId").equals(objectId) && Table.s(l, "userId").equals(userId));
        if (existing != null) {
            st.likes.remove(Table.s(existing, "id"));
        } else {
            JsonObject l = new JsonObject();
            l.addProperty("kind", kind);
            l.addProperty("objectId", objectId);
            l.addProperty("userId", userId);
            st.stamp(l);
            st.likes.insert(l);
        }
        JsonObject out = new JsonObject();
        out.addProperty("pointStatus", existing == null ? "1" : "0");
        return out;
    }

    // ---- comments

    List<JsonObject> topComments(String kind, String objectId) {
        return st.comments.where(c -> Table.s(c, "kind").equals(kind) && Table.s(c, "objectId").equals(objectId)
                && Table.s(c, "parentId").isEmpty());
    }

    List<JsonObject> replies(String commentId) {
        return st.comments.where(c -> Table.s(c, "parentId").equals(commentId));
    }

    static int commentCount(State st, String kind, String objectId) {
        return st.comments.where(c -> Table.s(c, "kind").equals(kind) && Table.s(c, "objectId").equals(objectId)).size();
    }

    /** A comment as the app's CommentEntity, with its first replies when asked. */
    JsonObject view(JsonObject c, String viewerId, boolean withReplies) {
        JsonObject v = new JsonObject();
        JsonObject u = st.users.get(Table.s(c, "userId"));
        v.add("id", c.get("id"));
        v.addProperty("userId", Table.s(c, "userId"));
        v.addProperty("userImage", Table.s(u, "userImage"));
        v.addProperty("nickName", Table.s(u, "nickName"));
        v.addProperty("grade", Table.n(u, "grade"));
        v.addProperty("sex", Table.s(u, "sex"));
        v.add("createTime", c.get("createDate"));
        v.add("content", c.get("content"));
        String likeKind = Table.s(c, "kind") + "Comment";
        v.addProperty("fabulosCount", likeCount(st, likeKind, Table.s(c, "id")));
        v.addProperty("isLike", liked(st, likeKind, Table.s(c, "id"), viewerId) ? "1" : "0");
        v.addProperty("replyUserId", Table.s(c, "replyUserId"));
        v.addProperty("replyUserNick", st.nickName(Table.s(c, "replyUserId")));
        v.addProperty("replyId", Table.s(c, "replyCommentId"));
        JsonObject replied = st.comments.get(Table.s(c, "replyCommentId"));
        v.addProperty("replyContent", Table.s(replied, "content"));
        List<JsonObject> replies = replies(Table.s(c, "id"));
        v.addProperty("reviewCount", replies.size());
        JsonArray list = new JsonArray();
        if (withReplies) {
            for (JsonObject r : replies.subList(0, Math.min(REPLIES_SHOWN, replies.size()))) {
                list.add(view(r, viewerId, false));
            }
        }
        v.add("commentList", list);
        return v;
    }

    List<JsonObject> views(List<JsonObject> rows, String viewerId, boolean withReplies) {
        return rows.stream().map(r -> view(r, viewerId, withReplies)).collect(Collectors.toList());
    }

    /**
     * Stores a comment on the object (parent null) or a reply in the parent comment's thread;
     * answers {reviewId}.
     */
    JsonObject comment(Call call, String kind, String objectId, JsonObject parent) {
        String uid = call.uid();
        String content = call.need("content").trim();
        if (content.isEmpty()) {
            throw new ApiError("content is required");
        }
        if (content.length() > st.dataLong("postMaxLength", 500)) {
            throw new ApiError("the comment is longer than " + st.dataLong("postMaxLength", 500) + " characters");
        }
        JsonObject c = new JsonObject();
        c.addProperty("kind", kind);
        c.addProperty("objectId", objectId);
        c.addProperty("parentId", parent == null ? "" : Table.s(parent, "id"));
        c.addProperty("userId", uid);
        c.addProperty("content", content);
        String replyUser = call.str("replyUserId", parent == null ? "" : Table.s(parent, "userId"));
        String replyComment = call.str("replyCommentId", parent == null ? "" : Table.s(parent, "id"));
        if (!replyComment.isEmpty()) {
            JsonObject target = st.comments.require(replyComment, "comment");
            if (parent != null && !Table.s(target, "id").equals(Table.s(parent, "id"))
                    && !Table.s(target, "parentId").equals(Table.s(parent, "id"))) {
                throw new ApiError("the comment replied to is not in this thread");
            }
        }
        c.addProperty("replyUserId", replyUser);
        c.addProperty("replyCommentId", replyComment);
        st.stamp(c);
        st.comments.insert(c);
        JsonObject out = new JsonObject();
        out.add("reviewId", c.get("id"));
        return out;
    }

    /** Removes everything said and liked about the object. */
    void forget(String kind, String objectId) {
        for (JsonObject c : st.comments.where(c -> Table.s(c, "kind").equals(kind) && Table.s(c, "objectId").equals(objectId))) {
            st.likes.removeWhere(l -> Table.s(l, "kind").equals(kind + "Comment") && Table.s(l, "objectId").equals(Table.s(c, "id")));
            st.comments.remove(Table.s(c, "id"));
        }
        st.likes.removeWhere(l -> Table.s(l, "kind").equals(kind) && Table.s(l, "objectId").equals(objectId));
        st.messages.removeWhere(m -> "pointReview".equals(Table.s(m, "kind")) && Table.s(m, "contentId").equals(objectId)
                && Table.s(m, "targetKind").equals(kind));
    }

    // ---- messages

    /**
     * Tells the owner of the thing that someone liked (1), commented (3) or forwarded (5) it;
     * repeated events on one thing add to the count of its one message, which moves to the top
     * and is unread again.
     */
    void tell(String ownerId, String actorId, String kind, int baseType, String objectId, String content, String images,
              String activityTypeName) {
        if (ownerId == null || ownerId.isEmpty() || ownerId.equals(actorId)) {
            return;
        }
        String type = String.valueOf(baseType + typeOffset(kind));
        JsonObject m = st.messages.first(x -> Table.s(x, "userId").equals(ownerId) && "pointReview".equals(Table.s(x, "kind"))
                && Table.s(x, "type").equals(type) && Table.s(x, "contentId").equals(objectId));
        long count = 1;
        if (m != null) {
            count = Table.n(m, "count") + 1;
            st.messages.remove(Table.s(m, "id"));
        }
        m = st.notify(ownerId, "pointReview", type, content, objectId);
        if (m == null) {
            return;
        }
        m.addProperty("type", type);
        m.addProperty("count", String.valueOf(count));
        m.addProperty("contentId", objectId);
        m.addProperty("targetKind", kind);
        m.addProperty("images", images);
        m.addProperty("activityTypeName", activityTypeName);
        m.add("createTime", m.get("createDate"));
        m.addProperty("lastActor", actorId);
    }
}
