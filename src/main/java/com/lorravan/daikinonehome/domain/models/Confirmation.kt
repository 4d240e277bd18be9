/*
 * Pairs an e-mail address with a code; data class equality compares both.
 */
package com.lorravan.daikinonehome.domain.models

data class Confirmation(
    val email: String,
    val code: String
)
