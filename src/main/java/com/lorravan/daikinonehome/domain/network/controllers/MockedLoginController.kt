/*
 * Stands in for login and password calls and returns canned values as Singles, each delayed by 500
 * ms. Only addOwner uses its arguments; the other calls ignore theirs.
 */
package com.lorravan.daikinonehome.domain.network.controllers

import io.reactivex.Single

import java.util.UUID
import java.util.concurrent.TimeUnit

class MockedLoginController {

    fun login(email: String, password: String): Single<String> {
        // Emits a fresh random UUID string on every call, whatever the email and password are.
        return Single.just(UUID.randomUUID().toString()).delay(DELAY, TimeUnit.MILLISECONDS)
    }

    /**
     * Joins the inputs with dashes, and a null becomes the text null.
     */
    fun addOwner(name: String?, email: String?, password: String?): Single<String> {
        return Single.just("$name-$email-$password").delay(DELAY, TimeUnit.MILLISECONDS)
    }

    /**
     * Always emits true, for any email.
     */
    fun restorePassword(email: String): Single<Boolean> {
        return Single.just(true).delay(DELAY, TimeUnit.MILLISECONDS)
    }

    /**
     * Always emits true; neither the code nor the new password is checked.
     */
    fun confirmPassword(newPassword: String, code: String): Single<Boolean> {
        return Single.just(true).delay(DELAY, TimeUnit.MILLISECONDS)
    }

    companion object {
        const val DELAY:Long = 500
    }
}
