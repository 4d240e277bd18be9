/*
 * Holds a single e-mail address, compared by value as a data class.
 */
package com.lorravan.daikinonehome.domain.models

data class PasswordReset(
    val email: String
)
