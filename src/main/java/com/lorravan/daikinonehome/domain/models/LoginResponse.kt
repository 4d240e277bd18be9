/*
 * Carries access and refresh tokens, their expiration and type, plus status details.
 */
package com.lorravan.daikinonehome.domain.models

data class LoginResponse(
    val accessToken: String,
    val expiration: Long,
    val refreshToken: String,
    val tokenType: String,
    val statusCode: Int,
    val message: String
)
