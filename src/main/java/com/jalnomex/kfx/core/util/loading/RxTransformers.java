/*
 * Static entry points for the package's Rx transformers: io/main scheduling, ending a stream at a
 * lifecycle event, progress reporting, and unwrapping HttpResult. The two lifecycle methods check
 * the runtime type of the object they get, use fragment events for the two RxFragment types and
 * activity events for the three activity types, and return a pass-through transformer for anything
 * else. Every method except withProgress returns a shared singleton through an unchecked
 * conversion. withProgress builds a new transformer bound to its listener each time.
 */
package com.jalnomex.kfx.core.util.loading;

import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 存放多个Transformer
 */
public class RxTransformers {

    /**
     * 在io线程订阅，在主线程接收事件
     */
    @SuppressWarnings("unchecked")
    public static <T> rx.Observable.Transformer<T, T> ioMain() {
        // The same IoSchedulerFunc instance serves every element type.
        return IoSchedulerFunc.getInstance();
    }


    @SuppressWarnings("unchecked")
    public static <T> rx.Observable.Transformer<T, T> bindUntilDestroy(Object lifecycle) {
        // Both the framework and the support RxFragment use fragment events, so both are checked
        // here.
        if (lifecycle instanceof com.trello.rxlifecycle.components.RxFragment
                || lifecycle instanceof RxFragment) {
            com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.FragmentEvent> provider =
                    (com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.FragmentEvent>) lifecycle;
            return provider.bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY);
        } else if (lifecycle instanceof com.trello.rxlifecycle.components.support.RxAppCompatActivity
                || lifecycle instanceof com.trello.rxlifecycle.components.RxActivity
                || lifecycle instanceof com.trello.rxlifecycle.components.support.RxFragmentActivity) {
            com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.ActivityEvent> provider =
                    (com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.ActivityEvent>) lifecycle;
            return provider.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY);
        }
        // Objects of any other type, and null, get the identity transformer, so the stream is not
        // ended by any lifecycle event.
        return IdentityFunc.getInstance();
    }



    @SuppressWarnings("unchecked")
    public static <T> rx.Observable.Transformer<T, T> bindUntilStop(Object lifecycle) {
        if (lifecycle instanceof com.trello.rxlifecycle.components.RxFragment
                || lifecycle instanceof RxFragment) {
            com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.FragmentEvent> provider =
                    (com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.FragmentEvent>) lifecycle;
            return provider.bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.STOP);
        } else if (lifecycle instanceof com.trello.rxlifecycle.components.support.RxAppCompatActivity
                || lifecycle instanceof com.trello.rxlifecycle.components.RxActivity
                || lifecycle instanceof com.trello.rxlifecycle.components.support.RxFragmentActivity) {
            com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.ActivityEvent> provider =
                    (com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.ActivityEvent>) lifecycle;
            return provider.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.STOP);
        }
        // An unknown type falls back to StopIdentityFunc, which also returns the stream unchanged.
        return StopIdentityFunc.getInstance();
    }

    /**
     * 进度发射与绑定
     *
     * @param onProgress 进度接口
     */
    @SuppressWarnings("unchecked")
    public static <T> rx.Observable.Transformer<T, T> withProgress(OnProgressListener onProgress) {
        // A new transformer is made on each call, because it holds the listener it reports to.
        return ProgressBindFunc.of(onProgress);
    }

    /**
     * 将HttpResult转换为其中的数据
     */
    @SuppressWarnings("unchecked")
    public static <T> rx.Observable.Transformer<HttpResult<T>, T> handleHttpResult() {
        return HttpResultFunc.getInstance();
    }

}
