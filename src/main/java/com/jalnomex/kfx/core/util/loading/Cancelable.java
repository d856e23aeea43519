package com.jalnomex.kfx.core.util.loading;

/**
 * Use case: The public interface of {@link ProgressSubscriber}
 * Used to cancel a running subscription
 */
public interface Cancelable {
    /**
     * Cancel the running subscription
     */
    void cancel();
}
