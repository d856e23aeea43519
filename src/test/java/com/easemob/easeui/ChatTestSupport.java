package com.easemob.easeui;

import static com.jalnomex.kfx.AppTestSupport.nextStartedActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.jalnomex.kfx.TestMainApplication;
import com.jalnomex.kfx.core.di.model.ChatModelModule;
import com.jalnomex.kfx.core.model.entity.ChatEntity;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.util.UserSession;

import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.State;

/**
 * What the chat tests share: users registered on the stand-in server and signed in to the app as
 * a login leaves it (session id and token, then the user's data handed to UserSession), waiting
 * for the app's work, and finding what a screen shows and opens.
 */
public final class ChatTestSupport {

    static final long TIMEOUT = 10000;

    private static final AtomicInteger NEXT = new AtomicInteger(1000);

    private ChatTestSupport() {
    }

    static State state() {
        return TestMainApplication.server().state();
    }

    /** A new user with this nick and an avatar url; its "userId" is the server's. */
    public static JsonObject register(String nickName) {
        JsonObject user = new JsonObject();
        String mobile = "1390000" + NEXT.incrementAndGet();
        user.addProperty("mobile", mobile);
        user.addProperty("account", mobile);
        user.addProperty("nickName", nickName);
        user.addProperty("userImage", "http://127.0.0.1/avatars/" + mobile + ".png");
        state().stamp(user);
        return state().users.insert(user);
    }

    public static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    public static void signIn(JsonObject user) {
        String token = state().openSession(id(user));
        UserSession.setUserId(id(user));
        UserSession.setAccessToken(token);
        UserEntity entity = new UserEntity();
        entity.setUserId(id(user));
        entity.setNickName(user.get("nickName").getAsString());
        entity.setUserImage(user.get("userImage").getAsString());
        UserSession.updateUser(entity);
    }

    /** Whether the server has the message marked read. */
    static boolean readOnServer(JsonObject message) {
        JsonObject row = state().messages.get(message.get("id").getAsLong());
        return row != null && "1".equals(row.get("is_read").getAsString());
    }

    /**
     * Waits for the condition while the main looper runs, its clock included, so delayed work
     * (list refreshes, layout frames) happens; fails after the timeout.
     */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in " + TIMEOUT + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** The chat kept for the messages tab under this id, or null. */
    static ChatEntity keptChat(Application app, String id) {
        for (ChatEntity chat : new ChatModelModule(app).provideChatModel().getCachedChats()) {
            if (id.equals(chat.getId())) {
                return chat;
            }
        }
        return null;
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    static <T extends View> List<T> find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    static void clickButton(Activity activity, String text) {
        for (Button button : find(activity, Button.class)) {
            if (text.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Taps the view showing this text: in the activity's window or in one of its dialogs.
     */
    static void clickText(android.support.v4.app.FragmentActivity activity, String text) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof android.support.v4.app.DialogFragment
                    && ((android.support.v4.app.DialogFragment) fragment).getDialog() != null) {
                roots.add(((android.support.v4.app.DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
        }
        for (View root : roots) {
            for (android.widget.TextView view : find(root, android.widget.TextView.class)) {
                if (text.contentEquals(view.getText())) {
                    View target = view;
                    while (!target.isClickable() && target.getParent() instanceof View) {
                        target = (View) target.getParent();
                    }
                    target.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Sends a text from the signed-in user as the chat page does, with the sender's nick. */
    public static void sendText(String to, String text, String nick) {
        com.hyphenate.chat.EMMessage message = com.hyphenate.chat.EMMessage.createTxtSendMessage(text, to);
        message.setAttribute("nick", nick);
        com.hyphenate.chat.EMClient.getInstance().chatManager().sendMessage(message);
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps the list row showing the adapter's item at this position. */
    static void clickRow(Activity activity, int position) {
        row(activity, position).performClick();
    }

    /** The list row showing the adapter's item (headers included) at this position. */
    static View row(Activity activity, int position) {
        // the shown list: the main page keeps its other tabs' lists, hidden
        RecyclerView list = find(activity, RecyclerView.class).stream().filter(View::isShown).findFirst().get();
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Whether the app asked the router for the screen at this path from the activity: the screen
     * was started, or, while its module is not in the build, the router found no route for it.
     */
    static boolean opened(Activity from, String path) {
        Intent intent = nextStartedActivity(from);
        if (intent != null) {
            try {
                Route route = Class.forName(intent.getComponent().getClassName()).getAnnotation(Route.class);
                return route != null && route.path().equals(path);
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (("no route for " + path).equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
