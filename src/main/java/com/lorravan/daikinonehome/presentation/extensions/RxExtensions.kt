/*
 * Moves subscription work onto the io scheduler and delivers results on the Android main thread,
 * for both Observable and Single streams.
 */
package com.lorravan.daikinonehome.presentation.extensions

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.async(): Observable<T> =
        compose { observable -> observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) }


fun <T> Single<T>.async(): Single<T> =
        compose { single -> single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) }
