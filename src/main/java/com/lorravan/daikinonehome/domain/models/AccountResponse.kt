/*
 * Carries an account's name, password and email, and any of them may be null.
 */
package com.lorravan.daikinonehome.domain.models

data class AccountResponse(
    val name: String?,
    val password: String?,
    val email: String?
)
