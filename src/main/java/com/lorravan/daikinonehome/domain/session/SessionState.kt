/*
 * Two-value connection flag used by SessionImpl, visible only inside its module.
 */
package com.lorravan.daikinonehome.domain.session

internal enum class SessionState {
    CONNECTED, NOT_CONNECTED
}
