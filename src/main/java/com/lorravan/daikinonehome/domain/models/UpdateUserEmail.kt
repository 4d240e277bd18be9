/*
 * Pairs an e-mail address with a password in one value-compared data class.
 */
package com.lorravan.daikinonehome.domain.models

data class UpdateUserEmail(
    val email: String,
    val password: String
)
