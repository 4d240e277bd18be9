/*
 * Maps an error name string to a login error case by exact match.
 */
package com.lorravan.daikinonehome.presentation.ui.startup

enum class LoginError(val nameError: String? = null) {
    NOTAUTHORIZEDEXCEPTION("NotAuthorizedException"),
    USERNOTCONFIRMEDEXCEPTION("UserNotConfirmedException"),
    PASSWORDRESETREQUIREDEXCEPTION("PasswordResetRequiredException"),
    INTERNALERROREXCEPTION("InternalErrorException"),
    OTHER;

    companion object {
        /**
         * The match is case-sensitive; an unmatched message, including any null-named case, yields
         * OTHER.
         */
        fun toEnum(message: String): LoginError {
            values().forEach {
                if (it.nameError == message) return it
            }
            return OTHER
        }
    }
}
