// Stand-in for the app's backend: posts (新鲜事, somethingNew/*), their comments, likes and forwards.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A post is written at a place, optionally to the neighbourhoods its author belongs to
 * (buildingId); it may forward another post (forwardType "1") or an activity ("2"), whose text and
 * images it then carries as turnContent / turnImages.
 */
final class SomethingNews {
    private final State st;
    private final Neighbourhoods neighbourhoods;
    private final Interactions interactions;

    SomethingNews(State st, Neighbourhoods neighbourhoods, Interactions interactions) {
        this.st = st;
        this.neighbourhoods = neighbourhoods;
        this.interactions = interactions;
    }

    void register(Routes r) {
        r.add("somethingNew/nearbyList", this::nearby);
        r.add("somethingNew/detail", c -> view(st, post(c), c.uid()));
        r.add("somethingNew/add", this::add);
        r.add("somethingNew/delete", this::delete);
        r.add("somethingNew/like", this::like);
        r.add("somethingNew/comment", this::comment);
        r.add("somethingNew/commentList", this::comments);
        r.add("somethingNew/forwardList", this::forwards);
        r.add("somethingNew/userList", this::byUser);
    }

    /** A post as the app's SomethingNewEntity reads it, for the viewer. */
    static JsonObject view(State st, JsonObject p, String viewerId) {
        JsonObject v = Interactions.contentView(st, p, Interactions.SOMETHING, viewerId);
        v.addProperty("merchant", Table.s(st.users.get(Table.s(p, "userId")), "sellerState"));
        v.addProperty("villageName", Interactions.firstVillageName(st, Table.s(p, "buildingId")));
        return v;
    }

    private JsonObject post(Call c) {
        return st.somethingNews.require(c.need("somethingNewId"), "post");
    }

    /** The posts near the point, newest first. */
    private Object nearby(Call c) {
        String uid = c.uid();
        double lon = c.dbl("lon", 0);
        double lat = c.dbl("lat", 0);
        double max = st.dataLong("nearbyMetres", 50000);
        return c.page(State.newest(st.somethingNews.where(p -> State.metres(lon, lat, p.get("lon").getAsDouble(),
                p.get("lat").getAsDouble()) <= max)).stream().map(p -> view(st, p, uid)).collect(Collectors.toList()));
    }

    /** A user's posts (their home page), newest first. */
    private Object byUser(Call c) {
        String uid = c.uid();
        String author = c.need("userId");
        st.users.require(author, "user");
        return c.page(State.newest(st.somethingNews.where(p -> Table.s(p, "userId").equals(author))).stream()
                .map(p -> view(st, p, uid)).collect(Collectors.toList()));
    }

    /** Writes a post, or forwards a post (forwardId) or an activity (activityId); data is the new post's id. */
    private Object add(Call c) {
        String uid = c.uid();
        String content = c.str("content", "").trim();
        String forwardId = c.str("forwardId");
        String activityId = c.str("activityId");
        if (content.isEmpty() && forwardId == null && activityId == null) {
            throw new ApiError("content is required");
        }
        if (content.length() > st.dataLong("postMaxLength", 500)) {
            throw new ApiError("the post is longer than " + st.dataLong("postMaxLength", 500) + " characters");
        }
        if (forwardId != null && activityId != null) {
            throw new ApiError("a post forwards a post or an activity, not both");
        }
        String buildings = String.join(",", c.list("buildingId"));
        neighbourhoods.checkMemberOfAll(buildings, uid);
        JsonObject p = new JsonObject();
        p.addProperty("userId", uid);
        p.addProperty("content", content);
        p.addProperty("images", String.join(",", c.list("images")));
        p.addProperty("position", c.str("position", ""));
        p.addProperty("positionDetails", c.str("positionDetail", ""));
        p.addProperty("lat", c.dbl("lat", 0));
        p.addProperty("lon", c.dbl("lon", 0));
        p.addProperty("buildingId", buildings);
        p.addProperty("forwardType", "");
        p.addProperty("forwardId", "");
        p.addProperty("activityId", "");
        p.addProperty("turnContent", "");
        p.addProperty("turnImages", "");
        JsonObject forwarded = null;
        if (forwardId != null) {
            forwarded = st.somethingNews.require(forwardId, "post");
            // A forward of a forward points at the original post.
            if ("1".equals(Table.s(forwarded, "forwardType"))) {
                forwarded = st.somethingNews.require(Table.s(forwarded, "forwardId"), "post");
            }
            p.addProperty("forwardType", "1");
            p.add("forwardId", forwarded.get("id"));
            p.add("turnContent", forwarded.get("content"));
            p.add("turnImages", forwarded.get("images"));
        } else if (activityId != null) {
            JsonObject a = st.activities.require(activityId, "activity");
            p.addProperty("forwardType", "2");
            p.addProperty("activityId", Table.s(a, "id"));
            p.add("turnContent", a.get("activityTitle"));
            p.add("turnImages", a.get("images"));
            interactions.tell(Table.s(a, "userId"), uid, Interactions.ACTIVITY, 5, Table.s(a, "id"),
                    Table.s(a, "activityTitle"), Table.s(a, "images"), Table.s(a, "activityTypeName"));
        }
        st.stamp(p);
        st.somethingNews.insert(p);
        if (forwarded != null) {
            interactions.tell(Table.s(forwarded, "userId"), uid, Interactions.SOMETHING, 5, Table.s(forwarded, "id"),
                    Table.s(forwarded, "content"), Table.s(forwarded, "images"), "");
        }
        return Reply.ok(p.get("id")).message("posted");
    }

    private Object delete(Call c) {
        JsonObject p = post(c);
        if (!Table.s(p, "userId").equals(c.uid())) {
            throw new ApiError("only the author may delete the post");
        }
        st.somethingNews.remove(Table.s(p, "id"));
        interactions.forget(Interactions.SOMETHING, Table.s(p, "id"));
        return Reply.done("post deleted");
    }

    /** type "1" likes the post, "2" the comment; answers pointStatus. */
    private Object like(Call c) {
        String uid = c.uid();
        if ("2".equals(c.need("type"))) {
            JsonObject comment = st.comments.require(c.need("objectId"), "comment");
            return interactions.toggleLike("somethingComment", Table.s(comment, "id"), uid);
        }
        JsonObject p = st.somethingNews.require(c.need("objectId"), "post");
        JsonObject out = interactions.toggleLike(Interactions.SOMETHING, Table.s(p, "id"), uid);
        if ("1".equals(Table.s(out, "pointStatus"))) {
            interactions.tell(Table.s(p, "userId"), uid, Interactions.SOMETHING, 1, Table.s(p, "id"),
                    Table.s(p, "content"), Table.s(p, "images"), "");
        }
        return out;
    }

    /** type "1" comments on the post, "2" replies to the comment objectId. */
    private Object comment(Call c) {
        String uid = c.uid();
        JsonObject p;
        JsonObject parent = null;
        if ("2".equals(c.need("type"))) {
            parent = st.comments.require(c.need("objectId"), "comment");
            if (!Interactions.SOMETHING.equals(Table.s(parent, "kind"))) {
                throw new ApiError("comment not found");
            }
            if (!Table.s(parent, "parentId").isEmpty()) {
                parent = st.comments.require(Table.s(parent, "parentId"), "comment");
            }
            p = st.somethingNews.require(Table.s(parent, "objectId"), "post");
        } else {
            p = st.somethingNews.require(c.need("objectId"), "post");
        }
        JsonObject out = interactions.comment(c, Interactions.SOMETHING, Table.s(p, "id"), parent);
        interactions.tell(Table.s(p, "userId"), uid, Interactions.SOMETHING, 3, Table.s(p, "id"),
                Table.s(p, "content"), Table.s(p, "images"), "");
        return out;
    }

    /** type "1": the comments on the post; "2": the replies in the comment objectId. */
    private Object comments(Call c) {
        String uid = c.uid();
        if ("2".equals(c.need("type"))) {
            JsonObject parent = st.comments.require(c.need("objectId"), "comment");
            return c.page(interactions.views(interactions.replies(Table.s(parent, "id")), uid, false));
        }
        JsonObject p = st.somethingNews.require(c.need("objectId"), "post");
        return c.page(interactions.views(State.newest(interactions.topComments(Interactions.SOMETHING, Table.s(p, "id"))), uid, true));
    }

    /** The posts forwarding this one, each shown as a comment by its author. */
    private Object forwards(Call c) {
        String uid = c.uid();
        JsonObject p = post(c);
        List<JsonObject> rows = State.newest(st.somethingNews.where(f -> "1".equals(Table.s(f, "forwardType"))
                && Table.s(f, "forwardId").equals(Table.s(p, "id"))));
        return c.page(rows.stream().map(f -> {
            JsonObject u = st.users.get(Table.s(f, "userId"));
            JsonObject v = new JsonObject();
            v.add("id", f.get("id"));
            v.addProperty("userId", Table.s(f, "userId"));
            v.addProperty("userImage", Table.s(u, "userImage"));
            v.addProperty("nickName", Table.s(u, "nickName"));
            v.addProperty("grade", Table.n(u, "grade"));
            v.addProperty("sex", Table.s(u, "sex"));
            v.add("createTime", f.get("createDate"));
            v.add("content", f.get("content"));
            v.addProperty("isLike", Interactions.liked(st, Interactions.SOMETHING, Table.s(f, "id"), uid) ? "1" : "0");
            return v;
        }).collect(Collectors.toList()));
    }
}
