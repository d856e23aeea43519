/*
 * A progress listener whose callbacks do nothing; it only stores a dismiss delay.
 * ProgressSubscriber uses it when it is given a null listener.
 */
package com.jalnomex.kfx.core.util.loading;

public class NoOpProgressListener implements OnProgressListener {

    /**
     * A delay of 0 makes ProgressSubscriber.onNext call onSuccess at once, with no timer.
     */
    private long dismissDelay = 0;

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String message) {

    }

    @Override
    public void onComplete(boolean success, String message) {

    }

    @Override
    public void onComplete(boolean success, String message,boolean showMsg) {
        // The three-argument form forwards to the two-argument form, so a subclass that overrides
        // only the two-argument form still gets both calls.
        onComplete(success,message);
    }

    @Override
    public void setSubscriberArr(rx.Subscription... subscribers) {
        
    }

    @Override
    public long getDismissDelay() {
        return dismissDelay;
    }

    @Override
    public void setDismissDelay(long dismissDelay) {
        this.dismissDelay = dismissDelay;
    }
}
