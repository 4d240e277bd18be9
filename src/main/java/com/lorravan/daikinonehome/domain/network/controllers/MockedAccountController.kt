/*
 * Returns canned account results as RxJava Singles, each delayed by the shared 500 ms DELAY to
 * imitate network latency. No argument is checked or stored. The editing and password calls always
 * emit true.
 */
package com.lorravan.daikinonehome.domain.network.controllers

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class MockedAccountController {

    /**
     * Echoes the inputs joined by dashes; a null appears as the text null, so name a, email null
     * and password c give a-null-c.
     */
    fun addOwner(name: String?, email: String?, password: String?): Single<String> {
        return Single.just("$name-$email-$password").delay(DELAY, TimeUnit.MILLISECONDS)
    }

    fun editOwner(name: String, email: String): Single<Boolean> {
        return Single.just(true).delay(DELAY, TimeUnit.MILLISECONDS);
    }

    fun changePassword(current: String, new: String): Single<Boolean>{
        return Single.just(true).delay(DELAY, TimeUnit.MILLISECONDS);
    }

    companion object {
        /**
         * delay emits on RxJava's computation scheduler by default, so subscribers receive results
         * off the calling thread.
         */
        const val DELAY:Long = 500
    }
}
