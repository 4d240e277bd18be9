/*
 * Holds the login error names as compile-time constants, with the same strings as the matching
 * LoginError cases.
 */
@file:JvmName("LoginErrorKt")

package com.lorravan.daikinonehome.presentation.ui.startup

const val ERROR_NOTAUTHORIZEDEXCEPTION = "NotAuthorizedException"
const val ERROR_USERNOTCONFIRMEDEXCEPTION = "UserNotConfirmedException"
const val ERROR_PASSWORDRESETREQUIREDEXCEPTION = "PasswordResetRequiredException"
const val ERROR_INTERNALERROREXCEPTION = "InternalErrorException"
