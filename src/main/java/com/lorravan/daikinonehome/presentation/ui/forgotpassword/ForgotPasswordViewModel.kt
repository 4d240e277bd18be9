/*
 * Drives a forgot-password screen through data binding: setting email validates it,
 * restorePassword asks the session's account service to send a reset, and the domain callbacks
 * publish success or failure into observable fields the view watches. A second step checks the new
 * password against its confirmation before confirmResetPassword is sent with the code and email.
 * The class also listens for geofence events: disableGeofencesOnLogout loads stored fences,
 * removes them locally, then deletes them on the server one at a time through the shared fences
 * and len, alternating between deleteGeofences and onGeofenceCreated until geofencesDisabled is
 * set.
 */
package com.lorravan.daikinonehome.presentation.ui.forgotpassword

import android.app.Application
import android.util.Log
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.Account
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.session.interfaces.DomainLoginCallback
import com.lorravan.daikinonehome.domain.session.interfaces.DomainPasswordCallback
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceCallback
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.presentation.ui.base.ConfirmationViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.HomeGeofence
import com.lorravan.daikinonehome.presentation.ui.utils.isValidEmail
import com.lorravan.daikinonehome.presentation.ui.utils.isValidPassword
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ForgotPasswordViewModel(application: Application) : ConfirmationViewModel(application),
    DomainPasswordCallback, DomainLoginCallback, GeofenceCallback {

    val emailSubmitted = ObservableField<String>()
    val errorOnResetRequest = ObservableField<ConfirmationResponse>()
    val errorOnConfirmRequest = ObservableField<ConfirmationResponse>()
    val errorResend = ObservableField<String>()
    val changingPassword = ObservableField<Boolean>()
    val enableSubmitButton = ObservableField<Boolean>()
    val geofencesDisabled: ObservableBoolean = ObservableBoolean(false)
    /**
     * Starts true so no email error shows before the user types; every assignment to email
     * recomputes it.
     */
    var isEmailValid = true
    @Bindable
    var email = ""
        set(email) {
            field = email
            // The submit button is enabled only for a valid address, and the notifications make
            // bound views re-read derived properties.
            isEmailValid = isValidEmail(email)
            enableSubmitButton.set(isEmailValid)
            notifyPropertyChanged(8)
            notifyPropertyChanged(9)
        }

    val passwordRestored = ObservableField<ConfirmationResponse>()
    private var isPasswordValid = true
    @Bindable
    var newPassword = ""
        set(value) {
            field = value
            notifyPropertyChanged(14)
            // Both setters apply the same rule, so validity stays current whichever field is
            // edited last; for example newPassword "abc" with an empty confirmPassword gives
            // false.
            isPasswordValid = value == confirmPassword && isValidPassword(value)
            notifyPropertyChanged(15)
            notifyPropertyChanged(3)
        }

    @Bindable
    var confirmPassword = ""
        set(value) {
            field = value
            notifyPropertyChanged(4)
            isPasswordValid = value == newPassword && isValidPassword(value)
            notifyPropertyChanged(15)
            notifyPropertyChanged(3)
        }

    @Bindable
    var passwordBlank: Boolean = true
        get() {
            // The getter ignores the backing field and derives the value from both password fields
            // on every read.
            return newPassword.isBlank() || confirmPassword.isBlank()
        }

    private val repositoryLoc: LocationRepository

    val errorOnGeofenceCreated = ObservableField<String>("")
    var fences: ArrayList<Geofences> = ArrayList()
    var len: Int = 0
    val unauthorized = ObservableBoolean(false)

    init {
        Domain.session?.accountService?.setPasswordCallback(this)
        Domain.session?.accountService?.setAccountCreationListener(this)
        Domain.session?.geofenceService?.addGeofenceCallback(this)

        // The repository reads stored geofences per email for disableGeofencesOnLogout.
        val database = DaikinDatabase.getDatabase(application, viewModelScope)
        repositoryLoc = LocationRepository(database.geofencesDao())
    }

    override fun onCleared() {
        // Only the geofence listener is removed here; the account service listeners set in init
        // stay registered.
        Domain.session?.geofenceService?.removeGeofenceCallback(this)
        super.onCleared()
    }

    @Bindable
    fun getEmailError(): Int {
        // Returns a string resource id, or 0 when valid so the binding shows no error.
        return if (!isEmailValid) {
            R.string.error_invalid_email
        } else
            0
    }

    @Bindable
    fun getEmailBlank() = email.isBlank()

    override fun domainResetPasswordCallback(confirmationResponse: ConfirmationResponse) {
        Log.d("CONFIRMATION", confirmationResponse.toString())
        Log.d("CONFIRM", confirmationResponse.confirmed.toString())
        // A confirmed response stores the current email in emailSubmitted; otherwise the whole
        // response goes to errorOnResetRequest for the view to report.
        if (confirmationResponse.confirmed) {
            emailSubmitted.set(email)
        } else {
            errorOnResetRequest.set(confirmationResponse)
        }
    }

    fun restorePassword() {
        // Trimming goes through the setter, so validity and button state are recomputed before the
        // request; the service's result later replaces email, again through the setter.
        email = email.trim()
        changingPassword.set(true)
        Domain.session?.accountService?.resetPassword(email) { resetPassword ->
            //save email
            email = resetPassword
        }
    }

    fun validationPassword() {
        isPasswordValid = newPassword == confirmPassword && isValidPassword(newPassword)

    }

    @Bindable
    fun isBlankFields() =
        newPassword.isBlank() || confirmPassword.isBlank() || confirmationCode.isBlank()

    @Bindable
    fun getPasswordError(): Int {
        return if (!isPasswordValid) {
            R.string.error_invalid_password
        } else
            0
    }

    override fun domainConfirmResetPasswordCallback(confirmationResponse: ConfirmationResponse) {
        Log.d("CONFIRMATION2", confirmationResponse.toString())
        Log.d("CONFIRM2", confirmationResponse.confirmed.toString())
        if (confirmationResponse.confirmed) {
            passwordRestored.set(confirmationResponse)
        } else {
            errorOnConfirmRequest.set(confirmationResponse)
        }
    }

    fun confirmNewPassword() {
        // Validation is rerun first; on failure the busy flag is cleared and the error binding
        // refreshed without contacting the service.
        validationPassword()
        if (!isPasswordValid) {
            changingPassword.set(false)
            notifyPropertyChanged(16)
            return
        }

        changingPassword.set(true)
        // confirmPassword is sent as the new password; after validation it equals newPassword.
        Domain.session?.accountService?.confirmResetPassword(
            confirmPassword,
            confirmationCode,
            email
        )

        // The outcome arrives later through domainConfirmResetPasswordCallback, not from this
        // call.
        isPasswordValid = true
        notifyPropertyChanged(16)
    }

    fun cancelTimer() {
        // Does nothing when timer is null.
        timer?.cancel()
    }

    override fun domainUpdateResetPasswordCallback(message: String, statusCode: Int) {

    }

    override fun domainAccountCreationCallback(account: Account) {

    }

    override fun domainOwnerDetailsRetrievedCallback(successful: Boolean) {


    }

    override fun domainLoginCallback(loginResponse: LoginResponse) {

    }

    override fun domainResendError(message: String, statusCode: Int) {
        // The message is exposed unchanged so the view can show why resending failed.
        errorResend.set(message)
    }

    override fun domainAccountConfirmedCallback(confirmationResponse: ConfirmationResponse) {

    }

    fun disableGeofencesOnLogout(homeGeofence: HomeGeofence, email: String) {
        // The repository is read on a background thread, and the removals and the server deletion
        // chain run back on the UI thread.
        doAsync {
            val fences = repositoryLoc.getGeofences(email)
            Log.d("handlegeofences", fences.size.toString())
            uiThread {
                for (geo in fences) {
                    homeGeofence.remove(geo.locationid)
                    Domain.config.deleteGeofence(Geofence(geo.locationid, geo.id))
                    Domain.config.deleteLocalGeofence(geo.locationid, geo.id)
                }

                // len holds the count so the first deleteGeofences call, which decrements first,
                // starts at the last element; with 3 fences it uses index 2.
                len = fences.size
                // The list is emptied first so it holds only the new fences, which len indexes
                // into.
                this@ForgotPasswordViewModel.fences.clear()
                this@ForgotPasswordViewModel.fences.addAll(fences)
                deleteGeofences()
            }
        }
    }

    override fun accountClientUnauthorizedCallback(auth: Boolean) {
        // Both unauthorized callbacks set the same flag, and nothing in this class resets it.
        unauthorized.set(true)
    }

    override fun domainAccountDeletedCallback(message: String) {

    }

    override fun onGeofenceCreated(response: CreateLocationResponse) {
        val geoError = response.id.toInt()
        // An id parsing to 400..599, or equal to "-1", publishes the message as an error and ends
        // the deletion chain; otherwise only a message containing that text marks the location's
        // active geofence as "null" and continues with the next fence, and any other response
        // stops the chain.
        if (geoError in 400..599 || !(response.id != "-1")) {
            errorOnGeofenceCreated.set(response.message)
        } else if (response.message.contains("Geofence mobile device deleted")) {
            Log.d("geocheckdb", "callback ")

            response.geofence?.let {
                Domain.config.putActiveGeofence(it.locationid, "null")
            }

            deleteGeofences()
        }
    }

    // Deletes the collected geofences one at a time from the end; each server
    // deletion answers through onGeofenceCreated, which calls this again.
    fun deleteGeofences() {

        // With len 1 this handles index 0; the next call makes len -1 and finishes, and an empty
        // list finishes on the first call since 0 becomes -1. Entries whose id is "200" are
        // skipped by recursing at once without a server call.
        len--
        if (len >= 0) {
            if (fences[len].id != "200") {
                Domain.session?.geofenceService?.deleteGeofence(
                    fences[len].locationid,
                    fences[len].id
                )
            } else {
                deleteGeofences()
            }
        } else {
            // Reached once every collected fence has been handled, which tells the view logout can
            // proceed.
            geofencesDisabled.set(true)
        }
    }

    override fun geofenceUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    override fun domainUpdateNameCallback(message: String, statusCode: Int) {

    }

    fun addOwnerResend() {
        // Requests a new code for the current email, then calls resentCode.
        Domain.session?.accountService?.resendCode(email)
        resentCode()
    }
}
