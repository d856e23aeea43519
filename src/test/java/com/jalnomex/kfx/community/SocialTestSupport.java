package com.jalnomex.kfx.community;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.TestMainApplication;
import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.core.util.UserSession;

import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;


import stubserver.State;

/**
 * What the tests of the group chats, communities, friends and address book share: users
 * registered on the stand-in server (one of them signed in to the app), friendships and groups
 * made through the server's API, and finding, clicking and picking on screen.
 */
final class SocialTestSupport {

    private static int users;

    private SocialTestSupport() {
    }

    static State state() {
        return TestMainApplication.server().state();
    }

    /** A user registered on the server: {userId, token, mobile, nickName}. */
    static String[] newUser() {
        users++;
        String mobile = String.format("137%08d", (System.currentTimeMillis() * 10 + users) % 100000000L);
        String nickName = "u" + users + "x" + (System.nanoTime() % 10000);
        String[] user = BaseTestSupport.register(mobile, nickName);
        return new String[] {user[0], user[1], mobile, nickName};
    }

    /** Signs the app in as the user, dropping the user another test cached. */
    static void signIn(String[] user) {
        UserSession.clearSession();
        UserSession.setUserId(user[0]);
        UserSession.setAccessToken(user[1]);
    }

    /** Makes the two users friends: a sends the request, b agrees. */
    static void befriend(String[] a, String[] b) {
        api("friends/addNewGoodfriend", a[1], "friendId", b[0], "leaveWord", "hi");
        api("community/addGoodfriend", b[1], "friendId", a[0]);
    }

    /** Calls the server's API with form fields (name, value, ...); fails unless it succeeds. */
    static JsonObject api(String path, String token, String... fields) {
        return BaseTestSupport.api(path, token, fields);
    }

    /** The server's message when the call is refused; fails when it succeeds. */
    static String refused(String path, String token, String... fields) {
        JsonObject reply = call(path, token, fields);
        if (reply.get("code").getAsInt() == 1) {
            throw new AssertionError(path + " was accepted: " + reply);
        }
        return reply.get("message").getAsString();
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

    /** Clicks the list row (or else the view) showing the given text. */
    static void clickRow(Activity activity, String text) {
        waitForText(activity, text);
        View view = findText(activity.getWindow().getDecorView(), text);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        if (!(view.getParent() instanceof RecyclerView)) {
            view = findText(activity.getWindow().getDecorView(), text);
        }
        view.performClick();
        AppTestSupport.waitUntil(() -> true, 0);
    }

    /** Clicks the options-menu item whose title starts with the given text. */
    static void clickMenu(Activity activity, String title) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle() != null && item.getTitle().toString().startsWith(title)) {
                ((RoboMenuItem) item).click();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The visible text view whose text contains the given text. */
    static View findTextView(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Whether the options menu has an item whose title starts with the given text. */
    static boolean hasMenu(Activity activity, String title) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            CharSequence t = menu.getItem(i).getTitle();
            if (t != null && t.toString().startsWith(title)) {
                return true;
            }
        }
        return false;
    }

    /** The first visible view of the given type in the activity's window. */
    static <T extends View> T find(Activity activity, Class<T> type) {
        View found = find(activity.getWindow().getDecorView(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " on screen");
        }
        return type.cast(found);
    }

    /** The visible views of the given type in the activity's window. */
    static <T extends View> java.util.List<T> findAll(Activity activity, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, java.util.List<T> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }

    private static View find(View view, Class<?> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the text into the input dialog on screen and confirms it. */
    static void answerInputDialog(Activity activity, String text) {
        AppTestSupport.waitUntil(() -> activity.findViewById(com.jalnomex.kfx.core.R.id.edInputContent) != null, 5_000);
        ((TextView) activity.findViewById(com.jalnomex.kfx.core.R.id.edInputContent)).setText(text);
        clickRow(activity, activity.getString(com.jalnomex.kfx.core.R.string.ok));
    }

    static View findText(View view, String text) {
        return AppTestSupport.findText(view, text);
    }
}
