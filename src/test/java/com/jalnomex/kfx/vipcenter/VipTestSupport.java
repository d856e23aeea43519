package com.jalnomex.kfx.vipcenter;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.TestMainApplication;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.core.util.UserSession;


import stubserver.State;

/**
 * What the personal centre's tests share: users registered on the stand-in server and signed in
 * to the app, calls of the server's API, and finding and clicking texts on screen.
 */
final class VipTestSupport {

    private static int users;

    private static int ids;

    /** A valid 18-digit ID number (its check digit fits), another at each call. */
    static String idNumber() {
        String base = "110105194912" + String.format("%05d", 31000 + ++ids);
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (base.charAt(i) - '0') * weights[i];
        }
        return base + "10X98765432".charAt(sum % 11);
    }

    private VipTestSupport() {
    }

    static State state() {
        return TestMainApplication.server().state();
    }

    /** Registers a user with the given cash (cents) and signs the app in; answers {userId, token, mobile}. */
    static String[] signIn(long cash) {
        String mobile = String.format("138%08d", (System.currentTimeMillis() * 10 + ++users) % 100000000L);
        String[] user = BaseTestSupport.register(mobile, "vip" + users);
        if (cash > 0) {
            state().book(user[0], "cashAsset", cash, "test deposit", null);
        }
        UserSession.clearSession();
        UserSession.setUserId(user[0]);
        UserSession.setAccessToken(user[1]);
        return new String[] {user[0], user[1], mobile};
    }

    /** Verifies the user's real name on the server. */
    static void realName(String[] user, String name) {
        api("bank/RealName", user[1], "userName", name, "IDType", "1", "IDNumber", idNumber(),
                "code", state().issueSmsCode(user[2]));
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

    static boolean showsText(Activity activity, String text) {
        return AppTestSupport.showsText(activity, text);
    }
}
