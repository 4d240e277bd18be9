/*
 * Holds an account's id, name and email, plus its message, key, value and status code.
 */
package com.lorravan.daikinonehome.domain.models

data class Account(
    val id: String,
    val name: String,
    val email: String,
    val message: String,
    val key: String,
    val value: String,
    val statusCode: Int
)
