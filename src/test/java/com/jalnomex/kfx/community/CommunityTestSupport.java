package com.jalnomex.kfx.community;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.TestMainApplication;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.util.UserSession;

import stubserver.State;
import stubserver.Table;

/**
 * The people and neighbourhoods the community tests start from, registered on the stand-in
 * server, and signing the app in as one of them.
 */
public final class CommunityTestSupport {
    /** Near 31.23 N 121.47 E, where the reference compounds are. */
    static final double LAT = 31.2304;
    static final double LON = 121.4737;

    private CommunityTestSupport() {
    }

    static State state() {
        return TestMainApplication.server().state();
    }

    /** A registered user with a nickname, an avatar and a mobile, last seen at the given point. */
    static String newUser(String nickName, double lat, double lon) {
        State st = state();
        synchronized (st) {
            JsonObject u = new JsonObject();
            String mobile = "139" + st.randomDigits(8);
            u.addProperty("account", mobile);
            u.addProperty("mobile", mobile);
            u.addProperty("nickName", nickName);
            u.addProperty("userImage", "avatar/" + nickName + ".png");
            u.addProperty("sex", "1");
            u.addProperty("grade", 1);
            u.addProperty("sellerState", "0");
            u.addProperty("lat", lat);
            u.addProperty("lon", lon);
            st.stamp(u);
            st.users.insert(u);
            return Table.s(u, "userId");
        }
    }

    /** Signs the app in as the user: a server session, and the session the app keeps. */
    static void signIn(String userId) {
        State st = state();
        String token;
        JsonObject u;
        synchronized (st) {
            token = st.openSession(userId);
            u = st.users.get(userId);
        }
        UserSession.setUserId(userId);
        UserSession.setAccessToken(token);
        UserEntity user = new UserEntity();
        user.setUserId(userId);
        user.setNickName(Table.s(u, "nickName"));
        user.setMobile(Table.s(u, "mobile"));
        UserSession.updateUser(user);
    }

    /** A neighbourhood that passed its audit, owned by the user, at the point. */
    public static String neighbourhood(String ownerId, String name, double lat, double lon) {
        State st = state();
        synchronized (st) {
            JsonObject n = new JsonObject();
            n.addProperty("villageName", name);
            n.addProperty("neighbourhoodName", name);
            n.addProperty("userId", ownerId);
            n.addProperty("province", "Shanghai");
            n.addProperty("city", "Shanghai");
            n.addProperty("district", "Huangpu");
            n.addProperty("buildingId", "");
            n.addProperty("lat", lat);
            n.addProperty("lon", lon);
            n.addProperty("images", "");
            n.addProperty("backgroundMap", "");
            n.addProperty("noticeContent", "");
            n.addProperty("activityId", "");
            n.addProperty("auditState", "2");
            st.stamp(n);
            st.neighbourhoods.insert(n);
            String id = Table.s(n, "id");
            addPerson(id, ownerId, "2", true);
            return id;
        }
    }

    /** The user's standing in the neighbourhood: "1" applied, "2" member, "3" refused. */
    static void addPerson(String neighbourhoodId, String userId, String status, boolean owner) {
        State st = state();
        synchronized (st) {
            JsonObject m = new JsonObject();
            m.addProperty("neighborhoodId", neighbourhoodId);
            m.addProperty("userId", userId);
            m.addProperty("status", status);
            m.addProperty("owner", owner);
            m.addProperty("buildingNo", "3");
            m.addProperty("buildingUnit", "2");
            m.addProperty("houseNumber", "301");
            st.stamp(m);
            st.neighbourhoodMembers.insert(m);
        }
    }

    /** The user's status in the neighbourhood on the server, or null when they have none. */
    static String statusOf(String neighbourhoodId, String userId) {
        State st = state();
        synchronized (st) {
            JsonObject m = st.neighbourhoodMembers.first(x -> Table.s(x, "neighborhoodId").equals(neighbourhoodId)
                    && Table.s(x, "userId").equals(userId));
            return m == null ? null : Table.s(m, "status");
        }
    }

    /**
     * The first item of an app model's request; the models hand results to the main thread, so
     * this waits with the main looper running instead of blocking it.
     */
    static <T> T await(rx.Observable<T> request) {
        java.util.concurrent.atomic.AtomicReference<Object> out = new java.util.concurrent.atomic.AtomicReference<>();
        request.take(1).subscribe(out::set, out::set);
        com.jalnomex.kfx.AppTestSupport.waitUntil(() -> out.get() != null, 10000);
        if (out.get() instanceof Throwable) {
            throw new AssertionError((Throwable) out.get());
        }
        @SuppressWarnings("unchecked") T t = (T) out.get();
        return t;
    }

    /** The message the app gets when the request is refused; fails if it is not. */
    static String refusal(rx.Observable<?> request) {
        java.util.concurrent.atomic.AtomicReference<Object> out = new java.util.concurrent.atomic.AtomicReference<>();
        request.take(1).subscribe(r -> out.set("accepted: " + r), e -> out.set(e));
        com.jalnomex.kfx.AppTestSupport.waitUntil(() -> out.get() != null, 10000);
        if (!(out.get() instanceof Throwable)) {
            throw new AssertionError("expected a refusal, got " + out.get());
        }
        return ((Throwable) out.get()).getMessage();
    }

    static com.jalnomex.kfx.core.model.api.NeighbourhoodModel neighbourhoods() {
        return new com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule(org.robolectric.RuntimeEnvironment.getApplication())
                .provideNeighbourhoodModel();
    }
}
