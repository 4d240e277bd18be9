/*
 * Holds the one process-wide session and Config. Until initializeSession runs, session is null and
 * isConnected returns false.
 */
package com.lorravan.daikinonehome.domain

import android.content.Context
import com.lorravan.daikinonehome.domain.session.SessionImpl
import com.lorravan.daikinonehome.domain.session.interfaces.Session

object Domain {
    private val _session = SessionImpl()
    private var isInitialized: Boolean = false

    /**
     * Reading this before initializeSession throws, since a lateinit property has no value yet.
     */
    lateinit var config: Config

    @JvmName("configOf")
    fun getConfig() = config

    val session: Session? get() = if (isInitialized) _session else null

    fun initializeSession(context: Context) {
        isInitialized = true
        config = Config(context)
    }

    fun isConnected(): Boolean {
        return session?.isConnected() ?: false
    }
}
