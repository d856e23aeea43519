package com.jalnomex.kfx.core.util

import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import rx.Observable
import rx.Subscription

/**
 * The stream helpers of RxKt in call form, for callers that wrap one call in another and for Java.
 */
object RxUtils {

    /** 在io线程订阅，在主线程接收事件 */
    @JvmStatic
    fun <T> applySchedulers(dst: Observable<T>): Observable<T> = dst.applySchedulers()

    @JvmStatic
    fun <T> io(dst: Observable<T>): Observable<T> = dst.applySchedulers()

    /** The items may be taken as a nullable type, e.g. ioMain<String?>(request). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> ioMain(dst: Observable<out T>): Observable<T> = (dst as Observable<T>).applySchedulers()

    /** A reply is unwrapped to its data (see handleResult) and the request runs on the io thread. */
    @JvmStatic
    @JvmName("scheduleResult")
    fun <T> schedule(dst: Observable<HttpResult<T>>): Observable<T> = dst.handleResult().applySchedulers()

    @JvmStatic
    fun <T> schedule(dst: Observable<T>): Observable<T> = dst.applySchedulers()

    @JvmStatic
    fun <T> toApiCall(dst: Observable<HttpResult<T>>): Observable<T> = schedule(dst)

    /** 将HttpResult转换为其中的数据 */
    @JvmStatic
    @JvmName("handleHttpResult")
    fun <T> handleResult(dst: Observable<HttpResult<T>>): Observable<T> = dst.handleResult()

    /** An already unwrapped stream keeps its items; its errors are translated by ErrorFunction1. */
    @JvmStatic
    fun <T> handleResult(dst: Observable<T>): Observable<T> = dst.checkReply()

    @JvmStatic
    fun <T> toData(dst: Observable<HttpResult<T>>): Observable<T> = dst.handleResult()

    /** The replies themselves, failing the stream on a reply whose code is not 1. */
    @JvmStatic
    fun <T> toResult(dst: Observable<T>): Observable<T> = dst.checkReply()

    @JvmStatic
    fun <T> mapResult(dst: Observable<T>): Observable<T> = dst.checkReply()

    @JvmStatic
    fun <T> bindView(dst: Observable<T>, consume: Any?): Observable<T> = dst.bindView(consume)

    @JvmStatic
    fun <T> bindToView(dst: Observable<T>, consume: Any?): Observable<T> = dst.bindView(consume)

    @JvmStatic
    fun <T> bindLifecycle(dst: Observable<T>, consume: Any?): Observable<T> = dst.bindView(consume)

    @JvmStatic
    fun <T> bindUntilDestroy(dst: Observable<T>, consume: Any?): Observable<T> = dst.bindView(consume)

    @JvmStatic
    fun <T> withProgress(dst: Observable<T>, progress: OnProgressListener?): Observable<T> = dst.withProgress(progress)

    @JvmStatic
    fun <T> showProgress(dst: Observable<T>, progress: OnProgressListener?): Observable<T> = dst.withProgress(progress)

    @JvmStatic
    fun <T> listen(dst: Observable<T>, progress: OnProgressListener?): Observable<T> = dst.withProgress(progress)

    /**
     * Binds the stream to the view's lifecycle; a view that is itself an OnProgressListener is also
     * shown while the stream runs.
     */
    @JvmStatic
    fun <T> applyLoading(dst: Observable<T>, view: Any?): Observable<T> =
        dst.bindView(view).withProgress(view as? OnProgressListener)

    /**
     * Shows progress while the stream runs and hands items to success after the progress's dismiss
     * delay; errors go to error.
     */
    @JvmStatic
    fun <T> subscribe(
        dst: Observable<T>,
        progress: OnProgressListener?,
        success: (T) -> Unit,
        error: (Throwable) -> Unit
    ): Subscription = dst.subscribeWithProgress(progress, success, error)

    /** Runs complete on the main thread after millis milliseconds. */
    @JvmStatic
    fun delay(millis: Long, complete: () -> Unit): Subscription = com.jalnomex.kfx.core.util.delay(millis, complete)

    /** Only the first item of source, e.g. the current user once. */
    @JvmStatic
    fun <T> just(source: Observable<T>): Observable<T> = source.take(1)
}
