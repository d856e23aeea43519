package com.easemob.easeui.widget;

import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.domain.RobotUser;
import com.easemob.easeui.widget.db.UserDao;
import com.jalnomex.kfx.core.app.BaseAppKt;
import com.jalnomex.kfx.core.util.UserSession;

import java.util.Collections;
import java.util.Map;

/**
 * What the chat page knows beyond one conversation: the robot users, and the signed-in user's own
 * nick and avatar, which go with every message sent.
 */
public class ChatHelper {

    private static final ChatHelper INSTANCE = new ChatHelper();

    private final ProfileManager profileManager = new ProfileManager();

    private ChatHelper() {
    }

    public static ChatHelper getInstance() {
        return INSTANCE;
    }

    /** The robot users by user name; none are known to this app. */
    public Map<String, RobotUser> getRobotUsers() {
        return Collections.emptyMap();
    }

    public ProfileManager getProfileManager() {
        return profileManager;
    }

    /**
     * The signed-in user's profile, kept with the other chat users under the session's user id.
     */
    public static class ProfileManager {

        /** The signed-in user, with the nick and avatar kept for it (null when none is). */
        public EaseUser getCurrentUser() {
            String userId = UserSession.getUserId();
            EaseUser user = new UserDao(BaseAppKt.getApplication()).getUser(userId);
            return user != null ? user : new EaseUser(userId);
        }

        public void setCurrentUserNick(String nick) {
            EaseUser user = getCurrentUser();
            user.setNick(nick);
            new UserDao(BaseAppKt.getApplication()).saveUsers(Collections.singletonList(user));
        }

        public void setCurrentUserAvatar(String avatar) {
            EaseUser user = getCurrentUser();
            user.setAvatar(avatar);
            new UserDao(BaseAppKt.getApplication()).saveUsers(Collections.singletonList(user));
        }
    }
}
