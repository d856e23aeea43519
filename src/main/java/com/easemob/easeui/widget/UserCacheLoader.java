package com.easemob.easeui.widget;

import com.easemob.easeui.domain.EaseUser;

import java.util.Map;

/**
 * Loads the users kept on this device, keyed by user name.
 */
public interface UserCacheLoader {

    Map<String, EaseUser> loadUsers();
}
