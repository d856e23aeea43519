package com.easemob.easeui.controller;

import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.widget.db.UserDao;
import com.jalnomex.kfx.core.app.BaseAppKt;

/**
 * Where the chat views find users' nicks and avatars: the users kept on this device by the chat
 * page (see UserDao).
 */
public class UiController {

    private static final UiController INSTANCE = new UiController();

    private final UserProvider userProvider = new UserProvider() {
        @Override
        public EaseUser getUser(String username) {
            return new UserDao(BaseAppKt.getApplication()).getUser(username);
        }
    };

    private UiController() {
    }

    public static UiController getInstance() {
        return INSTANCE;
    }

    public UserProvider getUserProvider() {
        return userProvider;
    }

    public interface UserProvider {
        /** The user kept under this name, or null. */
        EaseUser getUser(String username);
    }
}
