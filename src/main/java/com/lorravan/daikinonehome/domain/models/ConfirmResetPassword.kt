package com.lorravan.daikinonehome.domain.models

/**
 * Bundles a new password with a code and an email.
 */
data class ConfirmResetPassword(
    val password: String,
    val code: String,
    val email: String
)
