// Stand-in for the app's backend: neighbourhoods (neighborhood/*) and the residential compounds they are in (village/*).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A user asks to create a neighbourhood (小区) in a compound; it is audited
 * {@code neighbourhoodAuditSeconds} later (refused when a passed neighbourhood already has the
 * name, else passed), and its creator becomes its owner (帮主). Others apply to join; the owner
 * passes or refuses the applications, removes members, posts the notice and changes the images.
 * Members may leave; the owner may not.
 */
final class Neighbourhoods {
    static final String APPLIED = "1";
    static final String MEMBER = "2";
    static final String REFUSED = "3";

    private static final String AUDITING = "1";
    private static final String PASSED = "2";
    private static final String AUDIT_REFUSED = "3";

    /** Application fields kept on a member row (the AppendInfo the app sends). */
    private static final String[] APPLICATION_FIELDS = {"area", "province", "city", "district", "buildingId",
            "communityName", "villageName", "buildingNo", "buildingUnit", "houseNumber", "fullName", "phoneNumber",
            "qq", "weChat"};

    private final State st;
    private final Demands demands;

    Neighbourhoods(State st, Demands demands) {
        this.st = st;
        this.demands = demands;
    }

    void register(Routes r) {
        r.add("neighborhood/createConditions", this::conditions);
        r.add("neighborhood/update", this::update);
        r.add("neighborhood/nearbyList", this::nearby);
        r.add("neighborhood/nearbyPersonList", this::nearbyPeople);
        r.add("neighborhood/myNeighborhoodList", this::mine);
        r.add("neighborhood/detail", this::detail);
        r.add("neighborhood/join", this::join);
        r.add("neighborhood/applicationList", this::applications);
        r.add("neighborhood/applicationDetail", this::application);
        r.add("neighborhood/examineApplication", this::examine);
        r.add("neighborhood/memberList", this::members);
        r.add("neighborhood/deleteMember", this::deleteMember);
        r.add("neighborhood/releaseNotice", this::releaseNotice);
        r.add("neighborhood/updateChart", this::updateChart);
        r.add("neighborhood/matchName", this::matchName);
        r.add("neighborhood/somethingNewList", this::posts);
        r.add("neighborhood/demandList", this::demandList);
        r.add("neighborhood/activityList", this::activityList);
    }

    // ---- lookups shared with the activity and post groups

    /** The member row of the user in the neighbourhood, or null. */
    JsonObject membership(String neighbourhoodId, String userId) {
        return st.neighbourhoodMembers.first(m -> Table.s(m, "neighborhoodId").equals(neighbourhoodId)
                && Table.s(m, "userId").equals(userId));
    }

    boolean isMember(String neighbourhoodId, String userId) {
        JsonObject m = membership(neighbourhoodId, userId);
        return m != null && MEMBER.equals(Table.s(m, "status"));
    }

    /** Checks that each of the comma-joined neighbourhood ids is one the user belongs to. */
    void checkMemberOfAll(String buildingIds, String userId) {
        for (String id : buildingIds.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            audit();
            JsonObject n = st.neighbourhoods.get(id.trim());
            if (n == null || !PASSED.equals(Table.s(n, "auditState")) || !isMember(id.trim(), userId)) {
                throw new ApiError("you are not a member of neighbourhood " + id.trim());
            }
        }
    }

    /** Passes or refuses the applications whose audit time has come. */
    private void audit() {
        long due = st.now() - st.dataLong("neighbourhoodAuditSeconds", 60) * 1000L;
        for (JsonObject n : st.neighbourhoods.where(n -> AUDITING.equals(Table.s(n, "auditState"))
                && Table.n(n, "createMillis") <= due)) {
            String name = Table.s(n, "villageName");
            boolean taken = st.neighbourhoods.first(o -> PASSED.equals(Table.s(o, "auditState"))
                    && Table.s(o, "villageName").equalsIgnoreCase(name)) != null;
            n.addProperty("auditState", taken ? AUDIT_REFUSED : PASSED);
            st.notify(Table.s(n, "userId"), "notice", "neighbourhood",
                    taken ? "Your neighbourhood " + name + " was not approved: the name is taken"
                            : "Your neighbourhood " + name + " was approved", Table.s(n, "id"));
        }
    }

    private JsonObject passed(String id) {
        audit();
        JsonObject n = st.neighbourhoods.require(id, "neighbourhood");
        if (!PASSED.equals(Table.s(n, "auditState"))) {
            throw new ApiError("neighbourhood not found");
        }
        return n;
    }

    private JsonObject owned(Call c, String id) {
        JsonObject n = passed(id);
        if (!Table.s(n, "userId").equals(c.uid())) {
            throw new ApiError("only the owner of the neighbourhood may do this");
        }
        return n;
    }

    private List<JsonObject> memberRows(String id) {
        return st.neighbourhoodMembers.where(m -> Table.s(m, "neighborhoodId").equals(id)
                && MEMBER.equals(Table.s(m, "status")));
    }

    // ---- views

    private static void person(JsonObject into, JsonObject user) {
        into.addProperty("userId", Table.s(user, "userId"));
        into.addProperty("nickName", Table.s(user, "nickName"));
        into.addProperty("userImage", Table.s(user, "userImage"));
        into.addProperty("sex", Table.s(user, "sex"));
        into.addProperty("grade", Table.n(user, "grade"));
    }

    private long since(long millis, Iterable<JsonObject> rows) {
        long n = 0;
        for (JsonObject r : rows) {
            if (Table.n(r, "createMillis") >= millis) {
                n++;
            }
        }
        return n;
    }

    private long monthStart() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(st.now());
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private List<JsonObject> postsOf(String id) {
        return st.somethingNews.where(p -> ("," + Table.s(p, "buildingId") + ",").contains("," + id + ","));
    }

    private List<JsonObject> activitiesOf(String id) {
        return st.activities.where(a -> ("," + Table.s(a, "buildingId") + ",").contains("," + id + ","));
    }

    /** A neighbourhood as the viewer sees it: owner, counts, the viewer's standing and the notice. */
    private JsonObject view(JsonObject n, String viewerId, Double lon, Double lat) {
        JsonObject v = new JsonObject();
        String id = Table.s(n, "id");
        for (String k : new String[] {"id", "villageName", "neighbourhoodName", "province", "city", "district",
                "lat", "lon", "images", "backgroundMap", "noticeContent", "activityId", "buildingId"}) {
            v.add(k, n.get(k));
        }
        person(v, st.users.get(Table.s(n, "userId")));
        List<JsonObject> members = memberRows(id);
        v.addProperty("neighborsNumber", String.valueOf(members.size()));
        for (int i = 0; i < 3; i++) {
            JsonObject u = i < members.size() ? st.users.get(Table.s(members.get(i), "userId")) : null;
            v.addProperty("userImage" + (i + 1), Table.s(u, "userImage"));
        }
        long month = monthStart();
        v.addProperty("month", String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1));
        v.addProperty("somethingMonth", String.valueOf(since(month, postsOf(id))));
        v.addProperty("activityMonth", String.valueOf(since(month, activitiesOf(id))));
        boolean owner = Table.s(n, "userId").equals(viewerId);
        JsonObject m = viewerId == null ? null : membership(id, viewerId);
        String status = m == null ? "" : Table.s(m, "status");
        v.addProperty("isWang", owner ? "1" : "0");
        v.addProperty("isJoin", APPLIED.equals(status) ? "1" : MEMBER.equals(status) ? "2" : "0");
        v.addProperty("typesd", owner ? "1" : MEMBER.equals(status) ? "2" : "");
        JsonObject a = st.activities.get(Table.s(n, "activityId"));
        v.addProperty("activityTitle", Table.s(a, "activityTitle"));
        v.addProperty("activityTypeName", Table.s(a, "activityTypeName"));
        v.addProperty("activityImages", Table.s(a, "images"));
        if (lon != null && lat != null) {
            v.addProperty("distance", String.valueOf(Math.round(State.metres(lon, lat, n.get("lon").getAsDouble(),
                    n.get("lat").getAsDouble()))));
        }
        return v;
    }

    /** A member or applicant with what they sent. */
    private JsonObject memberView(JsonObject m) {
        JsonObject v = new JsonObject();
        person(v, st.users.get(Table.s(m, "userId")));
        v.add("id", m.get("neighborhoodId"));
        v.addProperty("status", Table.s(m, "status"));
        v.addProperty("accessTime", Table.s(m, "createDate"));
        v.addProperty("typesd", Table.is(m, "owner") ? "1" : "2");
        for (String k : APPLICATION_FIELDS) {
            v.addProperty(k, Table.s(m, k));
        }
        return v;
    }

    // ---- creation

    private JsonObject conditionsOf(JsonObject u) {
        String uid = Table.s(u, "userId");
        audit();
        boolean userInfo = !Table.s(u, "nickName").isEmpty() && !Table.s(u, "userImage").isEmpty()
                && !State.DEFAULT_ICON.equals(Table.s(u, "userImage"));
        boolean unbound = st.neighbourhoods.first(n -> Table.s(n, "userId").equals(uid)
                && PASSED.equals(Table.s(n, "auditState"))) == null;
        JsonObject out = new JsonObject();
        out.addProperty("isUserInfo", userInfo ? "1" : "0");
        out.addProperty("isUnbound", unbound ? "1" : "0");
        out.addProperty("isTask", "1");
        out.addProperty("isZmscore", "1");
        out.addProperty("counts", String.valueOf((userInfo ? 0 : 1) + (unbound ? 0 : 1)));
        List<JsonObject> mine = st.neighbourhoods.where(n -> Table.s(n, "userId").equals(uid));
        out.addProperty("status", mine.isEmpty() ? "0" : Table.s(mine.get(mine.size() - 1), "auditState"));
        return out;
    }

    /**
     * counts: how many of the conditions (a profile with nickname and avatar; owning no
     * neighbourhood yet) are unmet; status: where the user's last application stands.
     */
    private Object conditions(Call c) {
        return conditionsOf(c.user());
    }

    /** Creates a neighbourhood (to be audited), or lets its owner change it when neighborhoodId is given. */
    private Object update(Call c) {
        JsonObject u = c.user();
        String uid = Table.s(u, "userId");
        if (c.has("neighborhoodId")) {
            JsonObject n = owned(c, c.str("neighborhoodId"));
            for (String k : new String[] {"neighbourhoodName", "images", "backgroundMap"}) {
                if (c.has(k)) {
                    n.addProperty(k, c.str(k));
                }
            }
            return Reply.done("neighbourhood updated");
        }
        if (!"0".equals(Table.s(conditionsOf(u), "counts"))) {
            throw new ApiError("the conditions for creating a neighbourhood are not met");
        }
        if (st.neighbourhoods.first(n -> Table.s(n, "userId").equals(uid) && AUDITING.equals(Table.s(n, "auditState"))) != null) {
            throw new ApiError("your application for a neighbourhood is being audited");
        }
        String name = c.str("villageName", c.str("communityName"));
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError("choose the compound of the neighbourhood");
        }
        if (c.str("fullName", "").trim().isEmpty() || !c.str("phoneNumber", "").matches("1\\d{10}")) {
            throw new ApiError("your name and an 11-digit mobile number are required");
        }
        // A neighbourhood is where its compound is; without a compound the form's location is used.
        JsonObject village = st.dataRows("villages").stream()
                .filter(v -> Table.s(v, "id").equals(c.str("buildingId", ""))).findFirst().orElse(null);
        if (village == null && (!c.has("lat") || !c.has("lon"))) {
            throw new ApiError("the neighbourhood's location is required");
        }
        JsonObject n = new JsonObject();
        n.addProperty("villageName", name.trim());
        n.addProperty("neighbourhoodName", name.trim());
        n.addProperty("userId", uid);
        for (String k : new String[] {"province", "city", "district", "buildingId", "area"}) {
            n.addProperty(k, c.str(k, ""));
        }
        n.addProperty("lat", village != null ? village.get("lat").getAsDouble() : c.dbl("lat", 0));
        n.addProperty("lon", village != null ? village.get("lon").getAsDouble() : c.dbl("lon", 0));
        n.addProperty("images", "");
        n.addProperty("backgroundMap", "");
        n.addProperty("noticeContent", "");
        n.addProperty("activityId", "");
        n.addProperty("auditState", AUDITING);
        st.stamp(n);
        st.neighbourhoods.insert(n);
        JsonObject m = new JsonObject();
        m.addProperty("neighborhoodId", Table.s(n, "id"));
        m.addProperty("userId", uid);
        m.addProperty("status", MEMBER);
        m.addProperty("owner", true);
        for (String k : APPLICATION_FIELDS) {
            m.addProperty(k, c.str(k, ""));
        }
        st.stamp(m);
        st.neighbourhoodMembers.insert(m);
        return Reply.done("neighbourhood application submitted");
    }

    // ---- lists

    /** The passed neighbourhoods near the point, nearest first; neighborsListType "2" when there are none. */
    private Object nearby(Call c) {
        String uid = c.uid();
        audit();
        double lon = c.dbl("lon", 0);
        double lat = c.dbl("lat", 0);
        List<JsonObject> list = st.near(st.neighbourhoods.where(n -> PASSED.equals(Table.s(n, "auditState"))), lon, lat)
                .stream().map(n -> view(n, uid, lon, lat)).collect(Collectors.toList());
        JsonObject out = c.page(list);
        out.addProperty("neighborsListType", list.isEmpty() ? "2" : "1");
        return out;
    }

    /** The other users whose last location is near the point, nearest first. */
    private Object nearbyPeople(Call c) {
        String uid = c.uid();
        double lon = c.dbl("lon", 0);
        double lat = c.dbl("lat", 0);
        List<JsonObject> located = st.users.where(u -> !Table.s(u, "userId").equals(uid)
                && (Table.n(u, "lat") != 0 || Table.n(u, "lon") != 0) && u.has("lat") && u.has("lon"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : st.near(located, lon, lat)) {
            JsonObject v = new JsonObject();
            person(v, u);
            v.addProperty("distance", String.valueOf(Math.round(State.metres(lon, lat,
                    u.get("lon").getAsDouble(), u.get("lat").getAsDouble()))));
            list.add(v);
        }
        return c.page(list);
    }

    /** The passed neighbourhoods I own or belong to. */
    private Object mine(Call c) {
        String uid = c.uid();
        audit();
        return c.page(st.neighbourhoods.where(n -> PASSED.equals(Table.s(n, "auditState")) && isMember(Table.s(n, "id"), uid))
                .stream().map(n -> view(n, uid, null, null)).collect(Collectors.toList()));
    }

    private Object detail(Call c) {
        String uid = c.uid();
        return view(passed(c.need("neighborhoodId")), uid, null, null);
    }

    /** Neighbourhoods whose name shares a word with this one's. */
    private Object matchName(Call c) {
        JsonObject n = passed(c.need("neighborhoodId"));
        String uid = c.uid();
        String[] words = Table.s(n, "villageName").toLowerCase().split("\\s+");
        return c.page(st.neighbourhoods.where(o -> PASSED.equals(Table.s(o, "auditState")) && o != n
                && java.util.Arrays.stream(words).anyMatch(w -> !w.isEmpty()
                        && Table.s(o, "villageName").toLowerCase().contains(w)))
                .stream().map(o -> view(o, uid, null, null)).collect(Collectors.toList()));
    }

    // ---- membership

    private Object join(Call c) {
        String uid = c.uid();
        JsonObject n = passed(c.need("neighborhoodId"));
        String id = Table.s(n, "id");
        JsonObject m = membership(id, uid);
        if (m != null && MEMBER.equals(Table.s(m, "status"))) {
            throw new ApiError("you are a member of this neighbourhood already");
        }
        if (m != null && APPLIED.equals(Table.s(m, "status"))) {
            throw new ApiError("your application is waiting for the owner");
        }
        for (String k : new String[] {"buildingNo", "houseNumber", "fullName"}) {
            if (c.str(k, "").trim().isEmpty()) {
                throw new ApiError(k + " is required");
            }
        }
        if (m == null) {
            m = new JsonObject();
            m.addProperty("neighborhoodId", id);
            m.addProperty("userId", uid);
            m.addProperty("owner", false);
            st.stamp(m);
            st.neighbourhoodMembers.insert(m);
        }
        m.addProperty("status", APPLIED);
        for (String k : APPLICATION_FIELDS) {
            m.addProperty(k, c.str(k, ""));
        }
        // the owner's task assistant opens the application by the neighbourhood (requiredId) and the applicant
        JsonObject told = st.notify(Table.s(n, "userId"), "task", "cooperationApply",
                st.nickName(uid) + " asks to join " + Table.s(n, "villageName"), id);
        if (told != null) {
            told.addProperty("neighborhoodUserid", uid);
        }
        return Reply.done("application sent");
    }

    /** The applications to my neighbourhood, waiting ones first. */
    private Object applications(Call c) {
        JsonObject n = owned(c, c.need("neighborhoodId"));
        String id = Table.s(n, "id");
        List<JsonObject> rows = st.neighbourhoodMembers.where(m -> Table.s(m, "neighborhoodId").equals(id)
                && !Table.is(m, "owner"));
        rows.sort(Comparator.comparing((JsonObject m) -> !APPLIED.equals(Table.s(m, "status")))
                .thenComparing(Comparator.comparingLong((JsonObject m) -> Table.n(m, "createMillis")).reversed()));
        return c.page(rows.stream().map(this::memberView).collect(Collectors.toList()));
    }

    /** One application: for the owner, or for the applicant. */
    private Object application(Call c) {
        String uid = c.uid();
        JsonObject n = passed(c.need("neighborhoodId"));
        String applicant = c.need("userId");
        if (!Table.s(n, "userId").equals(uid) && !applicant.equals(uid)) {
            throw new ApiError("only the owner of the neighbourhood may see this application");
        }
        JsonObject m = membership(Table.s(n, "id"), applicant);
        if (m == null) {
            throw new ApiError("application not found");
        }
        JsonObject v = memberView(m);
        v.addProperty("neighbourhoodName", Table.s(n, "neighbourhoodName"));
        v.addProperty("villageName", Table.s(n, "villageName"));
        v.addProperty("neighborsNumber", String.valueOf(memberRows(Table.s(n, "id")).size()));
        return v;
    }

    /** neighborState "1" passes the waiting application, "2" refuses it. */
    private Object examine(Call c) {
        JsonObject n = owned(c, c.need("neighborhoodId"));
        String decision = c.need("neighborState");
        if (!"1".equals(decision) && !"2".equals(decision)) {
            throw new ApiError("neighborState must be 1 (pass) or 2 (refuse)");
        }
        JsonObject m = membership(Table.s(n, "id"), c.need("userId"));
        if (m == null || !APPLIED.equals(Table.s(m, "status"))) {
            throw new ApiError("no waiting application of this user");
        }
        boolean pass = "1".equals(decision);
        m.addProperty("status", pass ? MEMBER : REFUSED);
        st.notify(Table.s(m, "userId"), "notice", "neighbourhoodApply", (pass ? "You joined " : "Your application was refused by ")
                + Table.s(n, "villageName"), Table.s(n, "id"));
        return Reply.done(pass ? "application passed" : "application refused");
    }

    /** The members, owner first, with the neighbourhood's counters of this month and in all. */
    private Object members(Call c) {
        c.user();
        JsonObject n = passed(c.need("neighborhoodId"));
        String id = Table.s(n, "id");
        List<JsonObject> rows = memberRows(id);
        rows.sort(Comparator.comparing((JsonObject m) -> !Table.is(m, "owner")));
        JsonObject out = c.page(rows.stream().map(this::memberView).collect(Collectors.toList()));
        long month = monthStart();
        out.addProperty("month", String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1));
        out.addProperty("somethingMonth", String.valueOf(since(month, postsOf(id))));
        out.addProperty("activityMonth", String.valueOf(since(month, activitiesOf(id))));
        out.addProperty("somethingTotal", String.valueOf(postsOf(id).size()));
        out.addProperty("activityTotal", String.valueOf(activitiesOf(id).size()));
        out.addProperty("requireTotal", String.valueOf(demandsOf(id).size()));
        return out;
    }

    /** A member leaves (their own id), or the owner removes a member. */
    private Object deleteMember(Call c) {
        String uid = c.uid();
        JsonObject n = passed(c.need("neighborhoodId"));
        String id = Table.s(n, "id");
        String who = c.need("userId");
        boolean owner = Table.s(n, "userId").equals(uid);
        if (who.equals(Table.s(n, "userId"))) {
            throw new ApiError("the owner cannot leave or be removed from the neighbourhood");
        }
        if (!who.equals(uid) && !owner) {
            throw new ApiError("only the owner of the neighbourhood may remove a member");
        }
        JsonObject m = membership(id, who);
        if (m == null || !MEMBER.equals(Table.s(m, "status"))) {
            throw new ApiError("not a member of this neighbourhood");
        }
        st.neighbourhoodMembers.remove(m.get("memberId"));
        if (!who.equals(uid)) {
            st.notify(who, "notice", "neighbourhoodRemove", "You were removed from " + Table.s(n, "villageName"), id);
        }
        return Reply.done(who.equals(uid) ? "you left the neighbourhood" : "member removed");
    }

    // ---- the owner's changes

    private Object releaseNotice(Call c) {
        JsonObject n = owned(c, c.need("neighborhoodId"));
        String content = c.need("content").trim();
        if (content.isEmpty()) {
            throw new ApiError("content is required");
        }
        if (content.length() > st.dataLong("noticeMaxLength", 200)) {
            throw new ApiError("the notice is longer than " + st.dataLong("noticeMaxLength", 200) + " characters");
        }
        String activityId = c.str("activityId", "");
        if (!activityId.isEmpty()) {
            st.activities.require(activityId, "activity");
        }
        n.addProperty("noticeContent", content);
        n.addProperty("activityId", activityId);
        for (JsonObject m : memberRows(Table.s(n, "id"))) {
            if (!Table.is(m, "owner")) {
                st.notify(Table.s(m, "userId"), "notice", "neighbourhoodNotice", content, Table.s(n, "id"));
            }
        }
        return Reply.done("notice released");
    }

    private Object updateChart(Call c) {
        JsonObject n = owned(c, c.need("neighborhoodId"));
        if (!c.has("backgroundMap") && !c.has("images")) {
            throw new ApiError("backgroundMap or images is required");
        }
        if (c.has("backgroundMap")) {
            n.addProperty("backgroundMap", c.str("backgroundMap"));
        }
        if (c.has("images")) {
            n.addProperty("images", String.join(",", c.list("images")));
        }
        return Reply.done("images changed");
    }

    // ---- a neighbourhood's tabs

    private Object posts(Call c) {
        String uid = c.uid();
        JsonObject n = passed(c.need("neighborhoodId"));
        return c.page(State.newest(postsOf(Table.s(n, "id"))).stream().map(p -> SomethingNews.view(st, p, uid))
                .collect(Collectors.toList()));
    }

    private List<JsonObject> demandsOf(String id) {
        List<String> people = memberRows(id).stream().map(m -> Table.s(m, "userId")).collect(Collectors.toList());
        return st.demands.where(d -> people.contains(Table.s(d, "userId")));
    }

    /** The demands the members posted. */
    private Object demandList(Call c) {
        c.user();
        JsonObject n = passed(c.need("neighborhoodId"));
        demands.sweep();
        return c.page(State.newest(demandsOf(Table.s(n, "id"))).stream().map(demands::view).collect(Collectors.toList()));
    }

    private Object activityList(Call c) {
        String uid = c.uid();
        JsonObject n = passed(c.need("neighborhoodId"));
        return c.page(State.newest(activitiesOf(Table.s(n, "id"))).stream().map(a -> Activities.view(st, a, uid))
                .collect(Collectors.toList()));
    }
}
