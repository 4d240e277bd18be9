/*
 * Backs the account-confirmation screen through data binding. It holds the typed confirmation code
 * and whether the resend link is enabled, and asks the session's account service to resend the
 * code to the stored email. At construction it builds a geofence LocationRepository from the app
 * database. initAccountCreationCallback then hands that repository and this object, as listener,
 * to the account service, so it must be called before account events can reach this model.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.confirmation

import android.app.Application
import android.util.Log
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.Account
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.session.interfaces.DomainLoginCallback
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel

class ConfirmAccountModel(application: Application) : ObservableViewModel(application), DomainLoginCallback {


    // confirmation code
    var confirmationCode = ""
        @Bindable get
        set(value) {
            // Every assignment, even of an unchanged value, notifies two binding ids so that bound
            // views depending on the code re-evaluate.
            field = value
            notifyPropertyChanged(5)
            notifyPropertyChanged(6)
        }


    /**
     * Starts false; resendCode sets it true and nothing in this class sets it back.
     */
    val restartTimer = ObservableBoolean(false)

    // resend code link
    var resendCodeEnabled = true
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    fun resendCode() {
        Log.d("BaseViewModel", "resendCode()")
        // The safe calls skip the request when there is no session or account service, but the
        // timer flag below is still set to true.
        Domain.session?.accountService?.resendCodeUserRegistration(Domain.config.storedEmail)
        restartTimer.set(true)
    }

    // geofence locations
    private var repositoryLoc: LocationRepository

    init {
        val locationsDb =
            DaikinDatabase.getDatabase(application, viewModelScope)
                .geofencesDao()
        // Built here so the repository exists before initAccountCreationCallback passes it on.
        repositoryLoc = LocationRepository(locationsDb)
    }

    fun initAccountCreationCallback() {
        Domain.session?.accountService?.setAccountCreationListener(this)
        Domain.session?.accountService?.setRepository(repositoryLoc)
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun domainLoginCallback(loginResponse: LoginResponse) {
        TODO("Not yet implemented")
    }

    override fun domainAccountCreationCallback(account: Account) {
        TODO("Not yet implemented")
    }

    override fun domainAccountConfirmedCallback(confirmationResponse: ConfirmationResponse) {
        TODO("Not yet implemented")
    }

    override fun domainResendError(message: String, statusCode: Int) {
        TODO("Not yet implemented")
    }

    override fun domainOwnerDetailsRetrievedCallback(successful: Boolean) {
        TODO("Not yet implemented")
    }

    override fun domainAccountDeletedCallback(message: String) {
        TODO("Not yet implemented")
    }

    override fun accountClientUnauthorizedCallback(auth: Boolean) {
        TODO("Not yet implemented")
    }

}
