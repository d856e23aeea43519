package com.easemob.easeui;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.TestMainApplication;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.util.UserSession;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.State;

/**
 * Users of the chat tests: registered on the stand-in server, and signed in to the app as a login
 * leaves it (session id and token, then the user's data handed to UserSession).
 */
final class ChatTestUsers {

    private static final AtomicInteger NEXT = new AtomicInteger(1000);

    private ChatTestUsers() {
    }

    static State state() {
        return TestMainApplication.server().state();
    }

    /** A new user with this nick and an avatar url; its "userId" is the server's. */
    static JsonObject register(String nickName) {
        JsonObject user = new JsonObject();
        String mobile = "1390000" + NEXT.incrementAndGet();
        user.addProperty("mobile", mobile);
        user.addProperty("account", mobile);
        user.addProperty("nickName", nickName);
        user.addProperty("userImage", "http://127.0.0.1/avatars/" + mobile + ".png");
        state().stamp(user);
        return state().users.insert(user);
    }

    static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    static void signIn(JsonObject user) {
        String token = state().openSession(id(user));
        UserSession.setUserId(id(user));
        UserSession.setAccessToken(token);
        UserEntity entity = new UserEntity();
        entity.setUserId(id(user));
        entity.setNickName(user.get("nickName").getAsString());
        entity.setUserImage(user.get("userImage").getAsString());
        UserSession.updateUser(entity);
    }
}
