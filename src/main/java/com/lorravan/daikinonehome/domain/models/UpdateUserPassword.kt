/*
 * Carries the current and new password strings together as one immutable value.
 */
package com.lorravan.daikinonehome.domain.models

data class UpdateUserPassword(
    val currentPassword: String,
    val newPassword: String
)
