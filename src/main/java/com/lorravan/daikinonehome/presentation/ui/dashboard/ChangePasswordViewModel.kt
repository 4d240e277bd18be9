/*
 * Runs the change-password form and the geofence teardown done at logout. A single property
 * listener watches the three password fields and keeps changePasswordValid current, and
 * changePassword sends the pair to the account service, whose answer comes back in
 * domainUpdateResetPasswordCallback. disableGeofencesOnLogout reads the user's geofence rows on a
 * background thread, then on the UI thread clears them locally, copies them into fences and starts
 * deleteGeofences. Each confirmed remote deletion reaches onGeofenceCreated, which calls
 * deleteGeofences again, so fences and len are shared state for that chain until geofencesDisabled
 * is set.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard

import android.app.Application
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.session.interfaces.DomainPasswordCallback
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceCallback
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.HomeGeofence
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit.ChangePasswordFields
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ChangePasswordViewModel(application: Application) : BaseViewModel(application),
    DomainPasswordCallback, GeofenceCallback {

    /**
     * True only while all three password fields are non-blank, as recomputed by the listener in
     * initChangePasswordCallback.
     */
    val changePasswordValid = ObservableBoolean(false)
    val changePasswordFields = ChangePasswordFields()
    val passwordUpdated = ObservableField<String>()
    val errorUpdatePassword = ObservableField<String>()
    /**
     * Cursor into fences for the deletion chain; it is set to the list size and decremented before
     * each use.
     */
    var len=0
    val geofencesDisabled = ObservableBoolean(false)
    val passwordsUnmatched = ObservableBoolean(false)
    private val repositoryLoc: LocationRepository
    val errorOnGeofenceCreated = ObservableField<String>("")
    /**
     * Snapshot of the rows being deleted; deleteGeofences indexes it by len, so it must stay
     * unchanged while a chain is running.
     */
    var fences : ArrayList<Geofences> = ArrayList()
    val unauthorized = ObservableBoolean(false)

    /**
     * Registers this object as both password and geofence callback, wires the form listener, then
     * builds the repository from the database's geofences DAO.
     */
    init {
        Domain.session?.accountService?.setPasswordCallback(this)
        Domain.session?.geofenceService?.addGeofenceCallback(this)
        initChangePasswordCallback()
        val geofencesDao =
            DaikinDatabase.getDatabase(application, viewModelScope).geofencesDao()
        repositoryLoc = LocationRepository(geofencesDao)
    }

    /**
     * Unregisters the geofence callback so the service stops calling back into a cleared
     * ViewModel.
     */
    override fun onCleared() {
        Domain.session?.geofenceService?.removeGeofenceCallback(this)
        super.onCleared()
    }
    override fun domainUpdateNameCallback(message: String, statusCode: Int) {
    }

    /**
     * Maps the status: 204 sets passwordUpdated, 401 sets errorUpdatePassword to the server
     * message, and any other code, e.g. 0 or 503, sets "timed out".
     */
    override fun domainUpdateResetPasswordCallback(message: String, statusCode: Int) {
        if (statusCode in 200..299) {
            passwordUpdated.set(message)
        } else if (statusCode in 400..500){
            errorUpdatePassword.set(message)
        } else {
            errorUpdatePassword.set("timed out")
        }
    }

    private fun initChangePasswordCallback() {
        // These flags are captured by the listener below and start false, so the form stays
        // invalid until each field has changed at least once.
        var isNotEmptyCurrentPassword = false
        var isNotEmptyNewPassword = false
        var isNotEmptyConfirmPassword = false
        val onPropertyStateChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // One listener instance is shared by all three fields, so the sender identifies
                // which flag to refresh.
                when (sender) {
                    changePasswordFields.currentPassword -> {
                        isNotEmptyCurrentPassword =
                            changePasswordFields.currentPassword.get()
                                .isNullOrBlank()
                                .not()
                    }
                    changePasswordFields.newPassword -> {
                        isNotEmptyNewPassword =
                            changePasswordFields.newPassword.get().isNullOrBlank().not()
                    }
                    changePasswordFields.confirmPassword -> {
                        isNotEmptyConfirmPassword =
                            changePasswordFields.confirmPassword.get()
                                .isNullOrBlank().not()
                    }
                }
                // Recomputed on every change; e.g. current and new filled but confirm blank gives
                // false.
                changePasswordValid.set(isNotEmptyCurrentPassword && isNotEmptyNewPassword && isNotEmptyConfirmPassword)
            }
        }
        changePasswordFields.currentPassword.addOnPropertyChangedCallback(
            onPropertyStateChangedCallback
        )
        changePasswordFields.newPassword.addOnPropertyChangedCallback(
            onPropertyStateChangedCallback
        )
        changePasswordFields.confirmPassword.addOnPropertyChangedCallback(
            onPropertyStateChangedCallback
        )
    }

    fun changePassword() {
        // A failed isValid check is reported as passwordsUnmatched and nothing is sent.
        if (!changePasswordFields.isValid()) {
            passwordsUnmatched.set(true)
            return
        }
        // A null field ends the call without any error being shown.
        val currentPassword = changePasswordFields.currentPassword.get() ?: return
        val newPassword = changePasswordFields.newPassword.get() ?: return
        // The outcome arrives asynchronously in domainUpdateResetPasswordCallback.
        Domain.session?.accountService?.changePassword(currentPassword, newPassword)
    }

    fun disableGeofencesOnLogout(
        homeGeofence: HomeGeofence,
        email: String
    ) {

        // The database read runs off the main thread, and everything touching the UI or services
        // runs in uiThread.
        doAsync {
            var geofenceDB = repositoryLoc.getGeofences(email)
            Log.d("handlegeofences",geofenceDB.size.toString())
            uiThread {

                for(entry in geofenceDB)
                {
                    // Each row is dropped from homeGeofence and from both config stores before the
                    // remote deletion chain begins.
                    homeGeofence.remove(entry.locationid)
                    Domain.config.deleteGeofence(Geofence(entry.locationid,entry.id))
                    Domain.config.deleteLocalGeofence(entry.locationid,entry.id)
                }
                // With 3 rows len becomes 3, so the chain visits indices 2, 1 and 0, and the call
                // that reaches -1 sets geofencesDisabled.
                len=geofenceDB.size
                fences.clear()
                fences.addAll(geofenceDB)
                deleteGeofences()
            }
        }
    }

    override fun domainConfirmResetPasswordCallback(confirmationResponse: ConfirmationResponse) {
    }

    override fun domainResetPasswordCallback(confirmationResponse: ConfirmationResponse) {
    }

    /**
     * An id in 400..599 or "-1" is treated as a failure and its message is exposed; a deletion is
     * recognised by its message text, which marks the location's active geofence as the string
     * "null" and advances the chain.
     */
    override fun onGeofenceCreated(cR: CreateLocationResponse) {
        val response = cR.id.toInt()
        if (response in 400..599 || cR.id == "-1") {
            errorOnGeofenceCreated.set(cR.message)
        }
        else if (cR.message.contains("Geofence mobile device deleted")) {
            Log.d("geocheckdb", "callback ")
            cR.geofence?.let {
                Domain.config.putActiveGeofence(
                        it.locationid,"null"
                )
            }
            deleteGeofences()
        }
    }

    // Deletes one geofence per call, walking the list backwards; the next deletion
    // is triggered from onGeofenceCreated once the previous one is confirmed.
    fun deleteGeofences() {
        len -= 1
        if (len >= 0) {
            // Entries with id "200" are not sent to the service; recursing straight to the next
            // lower index means a list of only such entries finishes synchronously.
            if (fences[len].id != "200") {
                Domain.session?.geofenceService?.deleteGeofence(
                    fences[len].locationid,
                    fences[len].id
                )
            }
            else
            {
                deleteGeofences()
            }
        } else {
            geofencesDisabled.set(true)
        }
    }

    /**
     * The auth argument is ignored; any call flags the session as unauthorized.
     */
    override fun geofenceUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

}
