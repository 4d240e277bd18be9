/*
 * Pairs an email with a refresh token; both fields are required.
 */
package com.lorravan.daikinonehome.domain.models

data class Refresh(val email: String, val refreshToken: String)
