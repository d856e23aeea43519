package com.jalnomex.kfx.taskcontract;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.TestMainApplication;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.core.util.UserSession;

import org.robolectric.RuntimeEnvironment;


import stubserver.State;
import stubserver.Table;

/**
 * What the task module's tests share: users registered on the stand-in server and signed in to
 * the app, demands posted through the server's API, the place the location client reports, and
 * finding and clicking texts on screen.
 */
final class TaskTestSupport {

    /** A place in Hangzhou; offsets of 0.0001 degree latitude are about 11 m. */
    static final double LAT = 30.2741;
    static final double LON = 120.1551;

    private static int users;
    private static int places;

    private TaskTestSupport() {
    }

    static State state() {
        return TestMainApplication.server().state();
    }

    /** A demand as the server keeps it. */
    static JsonObject demand(String requireId) {
        return state().demands.get(requireId);
    }

    /** Registers a user on the server with the given cash (cents); answers its session token. */
    static String[] newUser(long cash) {
        String mobile = String.format("139%08d", (System.currentTimeMillis() * 10 + ++users) % 100000000L);
        String[] user = BaseTestSupport.register(mobile, "user" + users);
        if (cash > 0) {
            state().book(user[0], "cashAsset", cash, "test deposit", null);
        }
        return user;
    }

    /** Registers a user and signs the app in as that user; answers its user id. */
    static String signIn(long cash) {
        String[] user = newUser(cash);
        UserSession.setUserId(user[0]);
        UserSession.setAccessToken(user[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        return user[0];
    }

    /** Posts a demand as another user, at the given place; answers its requireId. */
    static String postDemand(String[] owner, String content, long reward, double lat, double lon) {
        JsonObject reply = api("requirement/addRequirement", owner[1], "content", content,
                "reward", String.valueOf(reward), "lat", String.valueOf(lat), "lon", String.valueOf(lon),
                "position", "West Lake", "province", "Zhejiang", "city", "Hangzhou", "district", "Xihu");
        return reply.getAsJsonObject("data").get("requireId").getAsString();
    }

    /**
     * A latitude about 110 km north of the last one handed out, so the tasks a test posts around it
     * are alone within the map's search radius (the server lives as long as the test run).
     */
    static double newPlace() {
        return LAT + ++places;
    }

    /** The signed-in user as [userId, token], for calling the server's API as that user. */
    static String[] me() {
        return new String[] {UserSession.getUserId(), UserSession.getAccessToken()};
    }

    /** The taker takes the demand (as the task detail does once near enough). */
    static void take(String[] taker, String requireId) {
        api("nTask/othersTask", taker[1], "requireId", requireId);
    }

    /** The taker reports the demand done, standing at its place. */
    static void finishOnSite(String[] taker, String requireId) {
        JsonObject d = demand(requireId);
        api("nTask/receiveTask", taker[1], "require_id", requireId,
                "latitude", d.get("lat").getAsString(), "longitude", d.get("lon").getAsString(), "system", "android");
    }

    /** Clicks the view of the latest popup window whose text contains the given text. */
    static void clickTextInPopup(String text) {
        AppTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5_000);
        click(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text));
    }

    /** Clicks the view, or its nearest clickable parent when the view itself takes no clicks. */
    private static void click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
    }

    /** Sets the place the location client reports. */
    static void locateAt(double lat, double lon) {
        RuntimeEnvironment.getApplication().getSharedPreferences("kfx", Context.MODE_PRIVATE).edit()
                .putString("testLocation", "{\"latitude\":" + lat + ",\"longitude\":" + lon
                        + ",\"province\":\"Zhejiang\",\"city\":\"Hangzhou\",\"district\":\"Xihu\","
                        + "\"address\":\"West Lake\"}")
                .commit();
    }

    /** Calls the server's API with form fields (name, value, ...); fails unless it succeeds. */
    static JsonObject api(String path, String token, String... fields) {
        return BaseTestSupport.api(path, token, fields);
    }

    static JsonObject call(String path, String token, String... fields) {
        return BaseTestSupport.call(path, token, fields);
    }

    static void waitForText(Activity activity, String text) {
        AppTestSupport.waitForText(activity, text);
    }

    /** Clicks the visible view whose text contains the given text. */
    static void clickText(Activity activity, String text) {
        waitForText(activity, text);
        click(findText(activity.getWindow().getDecorView(), text));
    }

    static boolean showsText(Activity activity, String text) {
        return AppTestSupport.showsText(activity, text);
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null
                && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String s(JsonObject row, String key) {
        return Table.s(row, key);
    }
}
