/*
 * Holds the owner registration form's two-way bound inputs and the string-resource ids of their
 * error messages. Calling isValid runs the checks, and the email and password checks store their
 * result in emailError and passwordError, where 0 means no error to show.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.owner

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.ui.utils.isValidEmail
import com.lorravan.daikinonehome.presentation.ui.utils.isValidPassword

class AccountOwnerFields : BaseObservable() {

    val name = ObservableField("")
    val lastName = ObservableField("")
    val email = ObservableField("")
    val password = ObservableField("")
    val confirmPassword = ObservableField("")

    val nameError = ObservableInt()
    val emailError = ObservableInt()
    val passwordError = ObservableInt()

    // Email and password are only checked once the name check passes; both are always checked together.
    @Bindable
    fun isValid(): Boolean =
        isNameValid() && (isEmailValid() and isPasswordValid())

    /**
     * The name is only rejected when the first and last name, joined with no separator (for
     * example "Ann" + "Lee" gives "AnnLee"), exactly equal the stored config name.
     */
    private fun isNameValid(): Boolean =
        with(name.get() + lastName.get()) {
            this != Domain.getConfig().storedName
        }

    /**
     * Public so email can be checked by itself; like the password check, it updates its error id
     * each time it is called.
     */
    fun isEmailValid(): Boolean =
        email.get().isValidEmail().also { valid ->
            emailError.set(if (valid) 0 else R.string.error_invalid_email)
        }

    private fun isPasswordValid(): Boolean =
        password.get().isValidPassword().also { valid ->
            passwordError.set(if (valid) 0 else R.string.error_invalid_password)
        }
}
