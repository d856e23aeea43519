// Stand-in for the app's backend: neighbourhood activities (activity/*, personInfo/personalHomepageActivity).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Activities a user publishes (to the neighbourhoods they belong to), the users who sign up with
 * where they live and how to reach them, and the comments and likes on them. Rows are in
 * {@link State#activities} and {@link State#activityApplications}.
 */
final class Activities {
    private final State st;
    private final Neighbourhoods neighbourhoods;
    private final Interactions interactions;

    Activities(State st, Neighbourhoods neighbourhoods, Interactions interactions) {
        this.st = st;
        this.neighbourhoods = neighbourhoods;
        this.interactions = interactions;
    }

    void register(Routes r) {
        r.add("personInfo/personalHomepageActivity", this::homepageActivities);
        r.add("activity/activityTypeList", this::types);
        r.add("activity/addActivity", this::add);
        r.add("activity/nearbyActivityList", this::nearby);
        r.add("activity/activityDetail", c -> view(st, activity(c), c.uid()));
        r.add("activity/deleteActivity", this::delete);
        r.add("activity/applyActivity", this::apply);
        r.add("activity/applyDetail", this::applyDetail);
        r.add("activity/memberList", this::members);
        r.add("activity/comment", this::comment);
        r.add("activity/commentList", this::comments);
        r.add("activity/like", this::like);
        r.add("activity/likeList", this::likes);
        r.add("activity/forwardList", this::forwards);
    }

    /** An activity as the app's ActivityEntity reads it, for the viewer. */
    static JsonObject view(State st, JsonObject a, String viewerId) {
        JsonObject v = Interactions.contentView(st, a, Interactions.ACTIVITY, viewerId);
        String id = Table.s(a, "id");
        v.addProperty("turnCount", st.somethingNews.where(p -> Table.s(p, "activityId").equals(id)).size());
        v.addProperty("isSignUp", viewerId != null && st.activityApplications.first(p -> Table.s(p, "activityId").equals(id)
                && Table.s(p, "userId").equals(viewerId)) != null ? "1" : "0");
        v.addProperty("valigeName", Interactions.firstVillageName(st, Table.s(a, "buildingId")));
        return v;
    }

    private JsonObject activity(Call c) {
        return st.activities.require(c.need("activityId"), "activity");
    }

    /** Activities the user published or applied to (the session's user when no userId is given). */
    private Object homepageActivities(Call c) {
        String me = c.uid();
        String uid = c.str("userId", me);
        st.users.require(uid, "user");
        List<JsonObject> list = State.newest(st.activities.where(a -> Table.s(a, "userId").equals(uid)
                || st.activityApplications.first(p -> Table.s(p, "userId").equals(uid)
                        && Table.s(p, "activityId").equals(Table.s(a, "id"))) != null));
        return c.page(list.stream().map(a -> view(st, a, me)).collect(Collectors.toList()));
    }

    /** {list: [{id, activityType}]} from the reference data. */
    private Object types(Call c) {
        JsonObject out = new JsonObject();
        out.add("list", st.dataArray("activityTypes").deepCopy());
        return out;
    }

    private String typeName(String typeId) {
        for (JsonElement e : st.dataArray("activityTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (Table.s(t, "id").equals(typeId)) {
                return Table.s(t, "activityType");
            }
        }
        return null;
    }

    /** Publishes an activity; data is its id. */
    private Object add(Call c) {
        String uid = c.uid();
        String title = c.need("activityTitle").trim();
        if (title.isEmpty()) {
            throw new ApiError("activityTitle is required");
        }
        String typeName = typeName(c.need("activityType"));
        if (typeName == null) {
            throw new ApiError("unknown activity type " + c.str("activityType"));
        }
        String position = c.need("position");
        long start = State.parseDate(c.need("startTime"));
        long end = State.parseDate(c.need("endTime"));
        if (start < 0 || end < 0) {
            throw new ApiError("startTime and endTime must be dates (yyyy-MM-dd HH:mm)");
        }
        if (end <= start) {
            throw new ApiError("the activity must end after it starts");
        }
        if (end <= st.now()) {
            throw new ApiError("the activity has already ended");
        }
        String buildings = String.join(",", c.list("buildingId"));
        neighbourhoods.checkMemberOfAll(buildings, uid);
        JsonObject a = new JsonObject();
        a.addProperty("userId", uid);
        a.addProperty("activityTitle", title);
        a.addProperty("activityType", c.str("activityType"));
        a.addProperty("activityTypeName", typeName);
        a.addProperty("content", c.str("content", ""));
        a.addProperty("images", c.str("images", ""));
        a.addProperty("startTime", c.str("startTime"));
        a.addProperty("endTime", c.str("endTime"));
        a.addProperty("position", position);
        a.addProperty("positionDetails", c.str("positionDetail", ""));
        a.addProperty("lat", c.dbl("lat", 0));
        a.addProperty("lon", c.dbl("lon", 0));
        a.addProperty("buildingId", buildings);
        a.addProperty("endMillis", end);
        st.stamp(a);
        st.activities.insert(a);
        return Reply.ok(a.get("id")).message("activity published");
    }

    /**
     * The activities of the type (all types without one) near the point, nearest first; when there
     * are none near, activityListType is "2" and all of them come, nearest first.
     */
    private Object nearby(Call c) {
        String uid = c.uid();
        double lon = c.dbl("lon", 0);
        double lat = c.dbl("lat", 0);
        String type = c.str("activityType");
        List<JsonObject> all = st.activities.where(a -> type == null || "0".equals(type) || Table.s(a, "activityType").equals(type));
        Comparator<JsonObject> nearest = Comparator.comparingDouble(a -> State.metres(lon, lat,
                a.get("lon").getAsDouble(), a.get("lat").getAsDouble()));
        List<JsonObject> near = st.near(all, lon, lat);
        boolean none = near.isEmpty();
        List<JsonObject> rows = none ? all.stream().sorted(nearest).collect(Collectors.toList()) : near;
        JsonObject out = c.page(rows.stream().map(a -> view(st, a, uid)).collect(Collectors.toList()));
        out.addProperty("activityListType", none ? "2" : "1");
        return out;
    }

    private Object delete(Call c) {
        JsonObject a = activity(c);
        if (!Table.s(a, "userId").equals(c.uid())) {
            throw new ApiError("only the publisher may delete the activity");
        }
        String id = Table.s(a, "id");
        st.activities.remove(id);
        st.activityApplications.removeWhere(p -> Table.s(p, "activityId").equals(id));
        interactions.forget(Interactions.ACTIVITY, id);
        for (JsonObject n : st.neighbourhoods.where(n -> Table.s(n, "activityId").equals(id))) {
            n.addProperty("activityId", "");
        }
        return Reply.done("activity deleted");
    }

    /** Signs the user up with where they live and how to reach them. */
    private Object apply(Call c) {
        String uid = c.uid();
        JsonObject a = activity(c);
        String id = Table.s(a, "id");
        if (Table.s(a, "userId").equals(uid)) {
            throw new ApiError("you published this activity");
        }
        if (Table.n(a, "endMillis") <= st.now()) {
            throw new ApiError("the activity has ended");
        }
        if (st.activityApplications.first(p -> Table.s(p, "activityId").equals(id) && Table.s(p, "userId").equals(uid)) != null) {
            throw new ApiError("you have signed up already");
        }
        String name = c.need("userName").trim();
        String mobile = c.need("mobile").trim();
        if (name.isEmpty()) {
            throw new ApiError("userName is required");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("the mobile number must be 11 digits starting with 1");
        }
        JsonObject p = new JsonObject();
        p.addProperty("activityId", id);
        p.addProperty("userId", uid);
        for (String k : new String[] {"province", "city", "district", "villageName", "buildingId", "qqNumber", "wexinNumber"}) {
            p.addProperty(k, c.str(k, ""));
        }
        p.addProperty("userName", name);
        p.addProperty("mobile", mobile);
        p.addProperty("lat", c.dbl("lat", 0));
        p.addProperty("lon", c.dbl("lon", 0));
        st.stamp(p);
        st.activityApplications.insert(p);
        st.notify(Table.s(a, "userId"), "activity", "signUp", st.nickName(uid) + " signed up for " + Table.s(a, "activityTitle"), id);
        JsonObject out = new JsonObject();
        out.add("applyId", p.get("id"));
        return out;
    }

    /** What a member added when signing up: for the publisher, or for the member. */
    private Object applyDetail(Call c) {
        String uid = c.uid();
        JsonObject a = activity(c);
        String member = c.need("userId");
        if (!Table.s(a, "userId").equals(uid) && !member.equals(uid)) {
            throw new ApiError("only the publisher may see what members added");
        }
        JsonObject p = st.activityApplications.first(x -> Table.s(x, "activityId").equals(Table.s(a, "id"))
                && Table.s(x, "userId").equals(member));
        if (p == null) {
            throw new ApiError("this user has not signed up");
        }
        JsonObject v = new JsonObject();
        for (String k : new String[] {"province", "city", "district", "villageName", "userName", "mobile", "qqNumber", "wexinNumber"}) {
            v.addProperty(k, Table.s(p, k));
        }
        return v;
    }

    private JsonObject member(JsonObject user, String time, boolean publisher) {
        JsonObject v = new JsonObject();
        v.addProperty("userId", Table.s(user, "userId"));
        v.addProperty("nickName", Table.s(user, "nickName"));
        v.addProperty("userImage", Table.s(user, "userImage"));
        v.addProperty("sex", Table.s(user, "sex"));
        v.addProperty("grade", Table.n(user, "grade"));
        v.addProperty("seller", "1".equals(Table.s(user, "sellerState")));
        v.addProperty("sellerSimple", Table.s(user, "sellerName"));
        v.addProperty("registrationTime", time);
        v.addProperty("isPublisher", publisher);
        return v;
    }

    /** The publisher, then the members in sign-up order (sort 1: newest first). */
    private Object members(Call c) {
        c.user();
        JsonObject a = activity(c);
        List<JsonObject> applications = st.activityApplications.where(p -> Table.s(p, "activityId").equals(Table.s(a, "id")));
        if (c.num("sort", 2) == 1) {
            applications = State.newest(applications);
        }
        List<JsonObject> rows = new ArrayList<>();
        rows.add(member(st.users.get(Table.s(a, "userId")), Table.s(a, "createDate"), true));
        for (JsonObject p : applications) {
            rows.add(member(st.users.get(Table.s(p, "userId")), Table.s(p, "createDate"), false));
        }
        return c.page(rows);
    }

    /** type "" or "1" comments on the activity, "2" replies to the comment objectId. */
    private Object comment(Call c) {
        String uid = c.uid();
        String type = c.str("type", "1");
        JsonObject a;
        JsonObject parent = null;
        if ("2".equals(type)) {
            parent = st.comments.require(c.need("objectId"), "comment");
            if (!Interactions.ACTIVITY.equals(Table.s(parent, "kind"))) {
                throw new ApiError("comment not found");
            }
            if (!Table.s(parent, "parentId").isEmpty()) {
                parent = st.comments.require(Table.s(parent, "parentId"), "comment");
            }
            a = st.activities.require(Table.s(parent, "objectId"), "activity");
        } else {
            a = st.activities.require(c.need("objectId"), "activity");
        }
        JsonObject out = interactions.comment(c, Interactions.ACTIVITY, Table.s(a, "id"), parent);
        interactions.tell(Table.s(a, "userId"), uid, Interactions.ACTIVITY, 3, Table.s(a, "id"),
                Table.s(a, "activityTitle"), Table.s(a, "images"), Table.s(a, "activityTypeName"));
        if (parent != null && !Table.s(parent, "userId").equals(Table.s(a, "userId"))) {
            st.notify(Table.s(parent, "userId"), "activity", "reply", st.nickName(uid) + " replied to your comment",
                    Table.s(a, "id"));
        }
        return out;
    }

    /** type "1" and "2": the comments on the activity; "3": the replies in the comment objectId. */
    private Object comments(Call c) {
        String uid = c.uid();
        String type = c.need("type");
        if ("3".equals(type)) {
            JsonObject parent = st.comments.require(c.need("objectId"), "comment");
            return c.page(interactions.views(interactions.replies(Table.s(parent, "id")), uid, false));
        }
        JsonObject a = st.activities.require(c.need("objectId"), "activity");
        return c.page(interactions.views(State.newest(interactions.topComments(Interactions.ACTIVITY, Table.s(a, "id"))), uid, true));
    }

    /** type "1" likes the activity, "2" the comment; answers pointStatus. */
    private Object like(Call c) {
        String uid = c.uid();
        String type = c.need("type");
        if ("2".equals(type)) {
            JsonObject comment = st.comments.require(c.need("objectId"), "comment");
            return interactions.toggleLike("activityComment", Table.s(comment, "id"), uid);
        }
        JsonObject a = st.activities.require(c.need("objectId"), "activity");
        JsonObject out = interactions.toggleLike(Interactions.ACTIVITY, Table.s(a, "id"), uid);
        if ("1".equals(Table.s(out, "pointStatus"))) {
            interactions.tell(Table.s(a, "userId"), uid, Interactions.ACTIVITY, 1, Table.s(a, "id"),
                    Table.s(a, "activityTitle"), Table.s(a, "images"), Table.s(a, "activityTypeName"));
        }
        return out;
    }

    private JsonObject person(String userId, String content) {
        JsonObject u = st.users.get(userId);
        JsonObject v = new JsonObject();
        v.addProperty("userId", userId);
        v.addProperty("nickName", Table.s(u, "nickName"));
        v.addProperty("userImage", Table.s(u, "userImage"));
        v.addProperty("grade", Table.n(u, "grade"));
        v.addProperty("seller", Table.s(u, "sellerState"));
        v.addProperty("sellerSimple", Table.s(u, "sellerName"));
        v.addProperty("content", content);
        return v;
    }

    /** Who liked the activity, newest first. */
    private Object likes(Call c) {
        c.user();
        JsonObject a = activity(c);
        return c.page(State.newest(st.likes.where(l -> "activity".equals(Table.s(l, "kind"))
                && Table.s(l, "objectId").equals(Table.s(a, "id")))).stream()
                .map(l -> person(Table.s(l, "userId"), "")).collect(Collectors.toList()));
    }

    /** The posts that forwarded the activity, newest first. */
    private Object forwards(Call c) {
        c.user();
        JsonObject a = activity(c);
        return c.page(State.newest(st.somethingNews.where(p -> Table.s(p, "activityId").equals(Table.s(a, "id")))).stream()
                .map(p -> person(Table.s(p, "userId"), Table.s(p, "content"))).collect(Collectors.toList()));
    }
}
