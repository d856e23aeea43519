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
    public static <T> f.g_2.c_2<T, T> ioMain() {
        return IoSchedulerFunc.getInstance();
    }


    /**
     * Ends the stream on the lifecycle's DESTROY event. Objects matching neither group, including
     * null, get a transformer that returns the stream unchanged.
     */
    @SuppressWarnings("unchecked")
    public static <T> f.g_2.c_2<T, T> bindUntilDestroy(Object lifecycle) {
        // The two groups use different lifecycle event enums, so each group is cast to the
        // provider type for its own enum before binding.
        if (lifecycle instanceof com.trello.rxlifecycle.components.d_2
                || lifecycle instanceof RxFragment) {
            com.trello.rxlifecycle.b_2<com.trello.rxlifecycle.a.c_2> provider =
                    (com.trello.rxlifecycle.b_2<com.trello.rxlifecycle.a.c_2>) lifecycle;
            return provider.b(com.trello.rxlifecycle.a.c_2.DESTROY);
        } else if (lifecycle instanceof com.trello.rxlifecycle.components.support.a_2
                || lifecycle instanceof com.trello.rxlifecycle.components.b_2
                || lifecycle instanceof com.trello.rxlifecycle.components.support.b_2) {
            com.trello.rxlifecycle.b_2<com.trello.rxlifecycle.a.a_2> provider =
                    (com.trello.rxlifecycle.b_2<com.trello.rxlifecycle.a.a_2>) lifecycle;
            return provider.b(com.trello.rxlifecycle.a.a_2.DESTROY);
        }
        return IdentityFunc.getInstance();
    }



    /**
     * Same as bindUntilDestroy but binds to STOP. Unrecognised objects, including null, pass
     * through unchanged.
     */
    @SuppressWarnings("unchecked")
    public static <T> f.g_2.c_2<T, T> bindUntilStop(Object lifecycle) {
        if (lifecycle instanceof com.trello.rxlifecycle.components.d_2
                || lifecycle instanceof RxFragment) {
            com.trello.rxlifecycle.b_2<com.trello.rxlifecycle.a.c_2> provider =
                    (com.trello.rxlifecycle.b_2<com.trello.rxlifecycle.a.c_2>) lifecycle;
            return provider.b(com.trello.rxlifecycle.a.c_2.STOP);
        } else if (lifecycle instanceof com.trello.rxlifecycle.components.support.a_2
                || lifecycle instanceof com.trello.rxlifecycle.components.b_2
                || lifecycle instanceof com.trello.rxlifecycle.components.support.b_2) {
            com.trello.rxlifecycle.b_2<com.trello.rxlifecycle.a.a_2> provider =
                    (com.trello.rxlifecycle.b_2<com.trello.rxlifecycle.a.a_2>) lifecycle;
            return provider.b(com.trello.rxlifecycle.a.a_2.STOP);
        }
        return StopIdentityFunc.getInstance();
    }

    /**
     * 进度发射与绑定
     *
     * @param onProgress 进度接口
     */
    @SuppressWarnings("unchecked")
    public static <T> f.g_2.c_2<T, T> withProgress(OnProgressListener onProgress) {
        // Creates a new transformer on each call, tied to this listener.
        return ProgressBindFunc.of(onProgress);
    }

    /**
     * 将HttpResult转换为其中的数据
     */
    @SuppressWarnings("unchecked")
    public static <T> f.g_2.c_2<HttpResult<T>, T> handleHttpResult() {
        // Returns one shared instance through an unchecked cast, so T is not verified at runtime.
        return HttpResultFunc.getInstance();
    }

}
