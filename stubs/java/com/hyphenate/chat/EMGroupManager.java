// Stands in for the Hyphenate (EaseMob) IM SDK: the group manager. Groups become known on this
// device when their messages are blocked or unblocked, one set per signed-in user. Who is in a
// group is the IM server's to know, told by the app's backend: whoever runs the backend hands its
// member lookup to setMemberSource.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class EMGroupManager {
    private final EMClient client;
    private final Map<String, Map<String, EMGroup>> groupsByUser = new HashMap<>();
    private volatile Function<String, List<String>> memberSource = id -> Collections.emptyList();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** The backend's answer to who is in an IM group (the members' IM user names), by group id. */
    public void setMemberSource(Function<String, List<String>> memberSource) {
        this.memberSource = memberSource;
    }

    List<String> members(String groupId) {
        return memberSource.apply(groupId);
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
