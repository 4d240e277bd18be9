package com.lorravan.daikinonehome.domain.models

/**
 * Carries a result with a message, a key/value pair, a confirmed flag and a status code.
 */
data class ConfirmationResponse(
    val message: String,
    val key: String,
    val value: String,
    val confirmed: Boolean,
    val statusCode: Int
) {
    /**
     * JvmName gives this function the JVM name messageOf so it does not clash with the getMessage
     * getter generated for message.
     */
    @JvmName("messageOf") fun getMessage() = message
}
