/*
 * Holds the login form's email and password for data binding, with error fields for the views and
 * validity checks built on shared validators.
 */
package com.lorravan.daikinonehome.presentation.ui.startup

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorravan.daikinonehome.presentation.ui.utils.isValidEmail
import com.lorravan.daikinonehome.presentation.ui.utils.isValidPassword

class LoginFields : BaseObservable() {

    /** Fields */
    var email: String = ""
    var password: ObservableField<String> = ObservableField()

    var emailError: ObservableInt = ObservableInt()
    var passwordError: ObservableInt = ObservableInt()


    /**
     *  Validations
     */
    fun isEmailValid(): Boolean = email.isValidEmail()
    /**
     * Passes the possibly null password value straight to isValidPassword.
     */
    fun isPasswordValid(): Boolean = password.get().isValidPassword()

    @Bindable
    fun isValid(): Boolean {
        // Uses non-short-circuit and, so both checks always run; the form is valid only when both
        // pass.
        return isEmailValid() and isPasswordValid()
    }
}
