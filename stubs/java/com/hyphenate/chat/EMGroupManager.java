// Stands in for the Hyphenate (EaseMob) IM SDK: the group manager. Groups become known on this
// device when their messages are blocked or unblocked, one set per signed-in user.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMGroupManager {
    private final EMClient client;
    private final Map<String, Map<String, EMGroup>> groupsByUser = new HashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** The known group, or null. */
    public synchronized EMGroup getGroup(String groupId) {
        Map<String, EMGroup> groups = groupsByUser.get(client.userKey());
        return groups == null || groupId == null ? null : groups.get(groupId);
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        setBlocked(groupId, true);
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        setBlocked(groupId, false);
    }

    private synchronized void setBlocked(String groupId, boolean blocked) throws HyphenateException {
        if (!client.isLoggedInBefore()) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        if (TextUtils.isEmpty(groupId)) throw new HyphenateException(EMError.GROUP_INVALID_ID, "invalid group id");
        Map<String, EMGroup> groups = groupsByUser.get(client.userKey());
        if (groups == null) {
            groups = new HashMap<>();
            groupsByUser.put(client.userKey(), groups);
        }
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
        }
        group.setMsgBlocked(blocked);
    }
}
