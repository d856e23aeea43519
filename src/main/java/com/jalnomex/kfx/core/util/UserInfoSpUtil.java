package com.jalnomex.kfx.core.util;

import com.jalnomex.kfx.core.model.entity.UserEntity;

/**
 * The signed-in user as UserSession keeps it (id and token in the app's preferences, the user
 * entity in the database, else fetched).
 */
public class UserInfoSpUtil {

    /** The access token, or null when none is stored. */
    public static String getCurrentToken() {
        return UserSession.getAccessToken();
    }

    /** The user id, or "" when none is stored. */
    public static String getCurrentUserId() {
        return UserSession.getUserId();
    }

    public static String getUserId() {
        return UserSession.getUserId();
    }

    /** Emits the signed-in user once; null when it can be found neither locally nor remotely. */
    public static rx.Observable<UserEntity> getUser() {
        return UserSession.getUser();
    }

    public static rx.Observable<UserEntity> getCurrentUser() {
        return UserSession.getUser();
    }
}
