package com.jalnomex.kfx.base;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.TestMainApplication;
import com.jalnomex.kfx.core.app.ServicesKt;
import com.jalnomex.kfx.core.util.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.State;

/**
 * What the base module's tests share: users registered on the stand-in server and signed in to the
 * app, calls to the server's API, the app's location, starting screens by class name and reading
 * what a screen shows.
 */
public final class BaseTestSupport {

    /** A place in Shanghai, where the places of the search stand-ins and the compounds lie. */
    public static final double LAT = 31.2304;
    public static final double LON = 121.4737;

    private static int users;

    private BaseTestSupport() {
    }

    public static State state() {
        return TestMainApplication.server().state();
    }

    /** Registers a user on the server; answers {userId, token}. */
    public static String[] newUser(String nickName) {
        return register(String.format("137%08d", (System.currentTimeMillis() * 10 + ++users) % 100000000L), nickName);
    }

    /** Registers the mobile with its SMS code (password "secret1") and logs it in; answers {userId, token}. */
    public static String[] register(String mobile, String nickName) {
        String code = state().issueSmsCode(mobile);
        api("member/register", null, "account", mobile, "password", "secret1", "code", code, "nickName", nickName);
        JsonObject login = api("member/login", null, "account", mobile, "password", "secret1");
        return new String[] {login.getAsJsonObject("data").get("userId").getAsString(), login.get("token").getAsString()};
    }

    /** Registers a user and signs the app in as that user; answers {userId, token}. */
    public static String[] signIn(String nickName) {
        String[] user = newUser(nickName);
        UserSession.setUserId(user[0]);
        UserSession.setAccessToken(user[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return user;
    }

    /** Posts a demand as the user {userId, token} at People's Square; answers its requireId. */
    public static String postDemand(String[] owner, String content) {
        state().book(owner[0], "cashAsset", 10_000, "test deposit", null);
        return api("requirement/addRequirement", owner[1], "content", content, "reward", "100",
                "lat", String.valueOf(LAT), "lon", String.valueOf(LON),
                "position", "People's Square", "province", "上海市", "city", "上海市", "district", "黄浦区")
                .getAsJsonObject("data").get("requireId").getAsString();
    }

    /** An activity a user posted, as the server keeps it; answers its id. */
    public static String postActivity(String userId, String title) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("activityTitle", title);
        a.addProperty("content", title + ", everyone welcome");
        a.addProperty("positionDetails", "People's Square");
        a.addProperty("lat", LAT);
        a.addProperty("lon", LON);
        state().stamp(a);
        state().activities.insert(a);
        return a.get("id").getAsString();
    }

    /** Tells the app where the user is (as a location fix does). */
    public static void locateAt(double lat, double lon) {
        AMapLocation location = new AMapLocation("test");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setProvince("上海市");
        location.setCity("上海市");
        location.setDistrict("黄浦区");
        ServicesKt.getUserService().saveLocation(location);
    }

    /** Calls the server's API with form fields (name, value, ...); fails unless it succeeds. */
    public static JsonObject api(String path, String token, String... fields) {
        JsonObject reply = call(path, token, fields);
        if (reply.get("code").getAsInt() != 1) {
            throw new AssertionError(path + ": " + reply);
        }
        return reply;
    }

    public static JsonObject call(String path, String token, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(body.length() > 0 ? "&" : "").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            if (token != null) {
                body.append(body.length() > 0 ? "&" : "").append("token=").append(URLEncoder.encode(token, "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(TestMainApplication.server().baseUrl() + "api/" + path)
                    .openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The class of an app screen. */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> screen(String className) {
        try {
            return (Class<T>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(className + " is not in the build", e);
        }
    }

    /** Starts an activity by class name with the intent's extras. */
    public static Activity start(String className, Intent extras) {
        Class<? extends Activity> cls = screen(className);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens a route the way the app does and starts the activity it asked for. */
    public static Activity startRoute(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen for " + path);
        }
        return AppTestSupport.startIntent(next);
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View root) {
        return AppTestSupport.visibleTexts(root);
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The first visible view under root whose text is the given one. */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
