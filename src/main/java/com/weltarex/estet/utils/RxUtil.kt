/*
 * Runs RxJava work off the Android main thread and delivers results back on it. Each helper picks
 * a scheduler (a new thread for plain values, timers and async work, the io pool for network
 * calls), then subscribes with the given consumers. When no error consumer is passed, it falls
 * back to printing the stack trace, except in mainThreadConsumer, where errors are ignored. The
 * esthete helpers unwrap BaseResponse or BaseListResponse, sending data on success or one server
 * message, converted by StringUtil, on an API error. Only the esthete helpers return the
 * Disposable; the others keep no handle, so those subscriptions cannot be cancelled.
 */
package com.weltarex.estet.utils

import com.weltarex.estet.api.model.BaseListResponse
import com.weltarex.estet.api.model.BaseResponse
import com.weltarex.estet.api.model.profile.Meta
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RxUtil {

    fun <S> mainThreadConsumer(value: S, consumer: Consumer<S>) {
        mainThreadConsumer(value, consumer, null)
    }

    /**
     * With a null errorConsumer, the empty Consumer silently drops any error.
     */
    fun <S> mainThreadConsumer(value: S, consumer: Consumer<in S>, errorConsumer: Consumer<Throwable>?) {
        Observable.just(value).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, errorConsumer ?: Consumer {})
    }

    @JvmOverloads
    fun delayedConsumer(
        delay: Long,
        consumer: Consumer<Long>,
        errorConsumer: Consumer<Throwable>? = null
    ) {
        // The timer emits a single 0L after the delay, so the consumer gets 0 on the main thread,
        // for example about 500 ms after a call with delay 500.
        Observable.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer ?: Consumer { it.printStackTrace() })
    }

    fun <S> networkConsumer(
        observable: Observable<S>?,
        consumer: Consumer<S>,
        errorConsumer: Consumer<Throwable>?
    ) {
        // A null observable means nothing is subscribed and neither consumer is ever called.
        observable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(consumer, errorConsumer ?: Consumer { it.printStackTrace() })
    }

    fun <S> networkConsumer(observable: Observable<S>?, consumer: Consumer<S>) {
        networkConsumer(observable, consumer, null)
    }

    fun <S> asyncConsumer(observable: Observable<S>, consumer: Consumer<S>, errorConsumer: Consumer<Throwable>?) {
        // The consumer runs on the background thread inside flatMap; the main-thread subscriber does nothing
        observable.flatMap {
            // An exception thrown by consumer here becomes an onError, so it reaches errorConsumer
            // on the main thread.
            consumer.accept(it)
            return@flatMap Observable.just(it)
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { it.toString() },
                errorConsumer ?: Consumer { it?.printStackTrace() })
    }

    fun <S> asyncConsumer(observable: Observable<S>, consumer: Consumer<S>) {
        asyncConsumer(observable, consumer, null)
    }

    fun <S> estheteNetworkConsumer(
        observable: Observable<BaseResponse<S>>?,
        consumer: Consumer<S?>,
        apiErrorConsumer: Consumer<String?>,
        errorConsumer: Consumer<Throwable>?
    ): Disposable? {
        // Returns null when observable is null; otherwise the caller may dispose the result to
        // stop delivery.
        return observable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Consumer { response: BaseResponse<S>? ->
                response?.let {
                    if (!it.error) {
                        println("1111 Received response ${it.data.toString()} ")
                        consumer.accept(it.data)
                    } else {
                        // fixedErrorMessages wins over errorMessages, and only the first value of
                        // its first entry is reported. An empty list throws inside this onNext,
                        // and RxJava then routes that exception to errorConsumer.
                        it.fixedErrorMessages?.let { apiErrorMessages ->
                            apiErrorConsumer.accept(
                                StringUtil.serverStringConverter(
                                    apiErrorMessages[0].values[0]
                                )
                            )
                        } ?: run {
                            // If the first errorMessages entry is null, apiErrorConsumer receives
                            // null instead of a converted string.
                            apiErrorConsumer.accept(it.errorMessages!![0]?.let {
                                StringUtil.serverStringConverter(
                                    it.toString()
                                )
                            })
                        }
                    }
                }
            }, errorConsumer ?: Consumer { it.printStackTrace() })
    }

    fun <S> estheteNetworkDefaultConsumer(
        observable: Observable<S>?,
        consumer: Consumer<S>,
        errorConsumer: Consumer<Throwable>?
    ): Disposable? {
        // Same scheduling as networkConsumer, but the Disposable is handed back to the caller.
        return observable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(consumer, errorConsumer ?: Consumer { it.printStackTrace() })
    }

    fun <S> estheteNetworkListConsumer(
        observable: Observable<BaseListResponse<S>>?,
        consumer: Consumer<List<S?>?>,
        apiErrorConsumer: Consumer<String?>,
        errorConsumer: Consumer<Throwable?>?
    ): Disposable? {
        return observable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Consumer { response: BaseListResponse<S>? ->
                if (!response?.error!!) {
                    // result is the same list object as response.data, so appending Meta below
                    // changes the response's own list.
                    val result = response.data

                    // Meta, when present, is appended as the last element of the list
                    response.meta?.let { (result as MutableList<Meta>).add(it) }
                    // With three data items and a meta, the consumer gets a list of size four
                    // whose last element is the Meta.
                    consumer.accept(result)
                } else {
                    response.fixedErrorMessages?.let { apiErrorMessages ->
                        apiErrorConsumer.accept(
                            StringUtil.serverStringConverter(
                                apiErrorMessages[0].values[0]
                            )
                        )
                    } ?: run {
                        apiErrorConsumer.accept(response.errorMessages!![0]?.let {
                            StringUtil.serverStringConverter(
                                it.toString()
                            )
                        })
                    }
                }
            }, errorConsumer ?: Consumer { it?.printStackTrace() })
    }
}
