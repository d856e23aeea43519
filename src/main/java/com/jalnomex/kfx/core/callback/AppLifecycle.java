package com.jalnomex.kfx.core.callback;

/**
 * Unread counters of the signed-in user (new friend requests, messages, …), kept by the user
 * service under the keys of RedPointKeys.
 */
public interface AppLifecycle {

    /** Sets the counter shown for key. */
    void setCount(String key, int count);

    /** Stores the counter for key so it survives a restart. */
    void saveCount(String key, int count);

    /** Adds increment to the counter for key. */
    void incrementCount(String key, int increment);
}
