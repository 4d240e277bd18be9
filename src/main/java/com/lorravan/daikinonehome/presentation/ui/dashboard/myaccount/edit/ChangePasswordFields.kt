/*
 * Holds the change-password form as observable fields for data binding and validates it. isValid
 * runs three checks, and each one sets or clears string-resource error ids on its error fields as
 * a side effect.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.isValidPassword

class ChangePasswordFields : BaseObservable() {

    val currentPassword = ObservableField<String>("")
    val newPassword = ObservableField<String>("")
    val confirmPassword = ObservableField<String>("")

    val currentError = ObservableField<Int>()
    val newError = ObservableField<Int>()
    val confirmError = ObservableField<Int>()

    /**
     * The && chain short-circuits, so when the passwords differ, the other checks don't run and
     * their error fields keep earlier values. When they match, areBothPasswordsValid overwrites
     * newError and confirmError.
     */
    @Bindable
    fun isValid(): Boolean = doBothPasswordsMatch() && areBothPasswordsValid() && isCurrentPasswordValid()

    private fun isCurrentPasswordValid(): Boolean {
        val isValid = !currentPassword.get().isNullOrEmpty()
        currentError.set(if (isValid) null else R.string.error_current_password_is_incorrect)
        return isValid
    }

    private fun doBothPasswordsMatch(): Boolean {
        // Two empty strings match here, so an empty new password is caught only if isValidPassword
        // rejects it.
        val isValid = newPassword.get() == confirmPassword.get()

        newError.set(if (isValid) null else R.string.error_passwords_do_not_match)
        confirmError.set(if (isValid) null else R.string.error_passwords_do_not_match)

        return isValid
    }

    private fun areBothPasswordsValid(): Boolean {
        // Only newPassword is checked, because isValid runs this after the match check has passed.
        val isValid = newPassword.get().isValidPassword()

        newError.set(if (isValid) null else R.string.error_invalid_password)
        confirmError.set(if (isValid) null else R.string.error_invalid_password)

        return isValid
    }
}
