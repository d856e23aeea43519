@file:JvmName("RxKt")

package com.jalnomex.kfx.core.util

import com.jalnomex.kfx.core.model.network.result.ErrorFunction1
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber
import com.jalnomex.kfx.core.util.loading.RxTransformers
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/***********Threads************/

/**
 * 在io线程订阅，在主线程接收事件
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@JvmName("applySchedulersTo")
fun <T> applySchedulers(source: Observable<T>): Observable<T> = source.applySchedulers()

fun <T> Observable<T>.ioMain(): Observable<T> = applySchedulers()

fun <T> Observable<T>.ioToMain(): Observable<T> = applySchedulers()

fun <T> Observable<T>.threadSwitch(): Observable<T> = applySchedulers()

fun <T> Observable<T>.schedule(): Observable<T> = applySchedulers()

fun <T> applyIoMain(source: Observable<T>): Observable<T> = source.applySchedulers()

/**
 * Unwraps the reply and runs the request on the io thread; results arrive on that thread too.
 */
fun <T> applyIo(source: Observable<HttpResult<T>>): Observable<T> =
    source.handleResult().subscribeOn(Schedulers.io())

/** Results arrive on the main thread; the thread of the work itself is left as it is. */
fun <T> Observable<T>.toUIThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/***********Lifecycle************/

/**
 * Ends the stream when the view (an Rx activity or fragment) is destroyed; any other view,
 * including null, leaves the stream unbound.
 */
fun <T> Observable<T>.bindView(view: Any?): Observable<T> =
    compose(RxTransformers.bindUntilDestroy<T>(view))

fun <T> Observable<T>.bindToView(view: Any?): Observable<T> = bindView(view)

fun <T> Observable<T>.bindLifecycle(lifecycle: Any?): Observable<T> = bindView(lifecycle)

fun <T> Observable<T>.bindToLifecycle(lifecycle: Any?): Observable<T> = bindView(lifecycle)

fun <T> Observable<T>.bindUntilDestroy(lifecycle: Any?): Observable<T> = bindView(lifecycle)

fun <T> Observable<T>.bindToActivity(activity: Any?): Observable<T> = bindView(activity)

fun <T> Observable<T>.schedule(view: Any?): Observable<T> = bindView(view)

/***********Progress************/

/**
 * The listener is shown when the stream is subscribed and dismissed with success when it
 * completes, or with the error's message when it fails. A null listener leaves the stream as it is.
 */
fun <T> Observable<T>.withProgress(listener: OnProgressListener?): Observable<T> =
    if (listener == null) this else compose(RxTransformers.withProgress<T>(listener))

fun <T> Observable<T>.bindProgress(listener: OnProgressListener?): Observable<T> = withProgress(listener)

fun <T> Observable<T>.bindToProgress(listener: OnProgressListener?): Observable<T> = withProgress(listener)

fun <T> Observable<T>.showProgress(listener: OnProgressListener?): Observable<T> = withProgress(listener)

fun <T> Observable<T>.bindDialog(listener: OnProgressListener?): Observable<T> = withProgress(listener)

@Suppress("FunctionName")
fun <T> Observable<T>.With(listener: OnProgressListener?): Observable<T> = withProgress(listener)

/***********Results************/

/**
 * Unwraps each reply to its data; a reply whose code is not 1 fails the stream with an
 * ApiException, and every error is translated by ErrorFunction1.
 */
fun <T> Observable<HttpResult<T>>.handleResult(): Observable<T> =
    compose(RxTransformers.handleHttpResult<T>())

fun <T> Observable<HttpResult<T>>.extractData(): Observable<T> = handleResult()

fun <T> Observable<HttpResult<T>>.checkResult(): Observable<T> = handleResult()

/**
 * Keeps the items as they are, but fails the stream on a reply (HttpResult) whose code is not 1,
 * and translates every error with ErrorFunction1.
 */
fun <T> Observable<T>.checkReply(): Observable<T> =
    map { item ->
        if (item is HttpResult<*>) {
            ResultChecker.check(item)
        }
        item
    }.onErrorResumeNext(ErrorFunction1<T>())

/***********Subscribe************/

/**
 * Delivers items after the listener's dismiss delay, so a success message stays visible before
 * onNext runs. The listener itself is driven by withProgress, not here.
 */
fun <T> Observable<T>.subscribe(
    listener: OnProgressListener?,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Subscription = subscribe(DelayedSubscriber(listener, onNext, onError))

/**
 * Shows the listener while the stream runs (see withProgress) and delivers items after its dismiss
 * delay.
 */
fun <T> Observable<T>.subscribeWithProgress(
    listener: OnProgressListener?,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Subscription = withProgress(listener).subscribe(listener, onNext, onError)

fun <T> Observable<T>.subscribeWith(
    listener: OnProgressListener?,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Subscription = subscribeWithProgress(listener, onNext, onError)

/** Errors are logged and otherwise ignored. */
fun <T> Observable<T>.execute(onNext: (T) -> Unit): Subscription =
    subscribe(null, onNext) { it.logError() }

fun <T> Observable<T>.execute(
    listener: OnProgressListener?,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Subscription = subscribeWithProgress(listener, onNext, onError)

private class DelayedSubscriber<T>(
    listener: OnProgressListener?,
    private val onNext: (T) -> Unit,
    private val onError: (Throwable) -> Unit
) : ProgressSubscriber<T>(listener) {

    override fun onSuccess(t: T) {
        onNext.invoke(t)
    }

    override fun onError(e: Throwable) {
        onError.invoke(e)
    }
}

/***********Other************/

fun <T> Observable<T>.toObservable(): Observable<T> = asObservable()

/**
 * Runs action on the main thread after millis milliseconds.
 */
fun delay(millis: Long, action: () -> Unit): Subscription =
    Observable.timer(millis, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ action() }, { it.logError() })

fun Throwable.logError() {
    LogUtils.logError(this)
}
