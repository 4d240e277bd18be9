/*
 * Drives account registration, login, owner editing, password change, home and thermostat setup,
 * and geofence sync for the registration screens. Form fields report edits through data-binding
 * callbacks that recompute validity flags. Session services and the thermostat manager call back
 * into this class, which stores results in config and sets observable fields the UI watches. Home
 * creation takes two steps: postLocation requests a time zone, and onTimeZoneRetrieved posts the
 * finished location. Geofence work is a chain in which each server response starts the next
 * request, tracked by countdown fields that index lists from the end down to zero.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.DashboardRepository
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.Account
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.domain.models.CreateDevice
import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.domain.models.CreateLocation
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.DeviceResponse
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.HomesResponse
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.NameStructure
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.models.TimeZoneData
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.network.clients.FirebaseUtils
import com.lorravan.daikinonehome.domain.session.interfaces.DomainLoginCallback
import com.lorravan.daikinonehome.domain.session.interfaces.DomainPasswordCallback
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceCallback
import com.lorravan.daikinonehome.domain.session.interfaces.LocationsCallback
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatCallback
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.ui.base.ConfirmationViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.HomeGeofence
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit.ChangePasswordFields
import com.lorravan.daikinonehome.presentation.ui.registration.LoginCallback
import com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields
import com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields
import com.lorravan.daikinonehome.presentation.ui.startup.LoginFields
import com.lorravan.daikinonehome.presentation.util.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Implements the session and manager callback interfaces, so those services report results by
 * calling the overrides below on this instance once the init block has registered it.
 */
open class CreateAccountViewModel(application: Application) : ConfirmationViewModel(application), DomainLoginCallback,
    DomainPasswordCallback, LocationsCallback,
    ThermostatCallback, GeofenceCallback {
    companion object {
        const val TAG = "CreateAccountViewModel"
    }
//======================================= Data Fields ================================================================
    var noOfFences = 0
    /**
     * Homes still to clear in clearAllGeofences; homes[homeCount - 1] is always the one being
     * cleared.
     */
    var homeCount = 0
    /**
     * Countdown for the login fetch chain in onGeofenceCreated, which fetches
     * homesList[numberOfHomes - 1] next, so it must not exceed homesList.size.
     */
    var numberOfHomes = 0
    /**
     * Chooses the branch of onGeofenceCreated: true handles login retrieval and recreation, false
     * handles clearing.
     */
    var loggingIn = false
    var syncCounter = 0
    /**
     * Fences still to delete in the clearing chain; clearingFences[deletionCounter - 1] is the
     * next one sent for deletion.
     */
    var deletionCounter = 0
    /**
     * When true, clearing selects every fence whatever its phone or location, and completion is
     * reported on geofencesClearedOnInstall instead of geofencesCleared.
     */
    var clearingOnInstall = false

    /**
     * Each of these callbacks is assigned by its init function during construction and kept so
     * that the same instance can later be detached.
     */
    lateinit var accountOwnerCallback: Observable.OnPropertyChangedCallback
    lateinit var editAccountOwnerCallback: Observable.OnPropertyChangedCallback
    lateinit var callbackHome: Observable.OnPropertyChangedCallback
    lateinit var passwordCallback: Observable.OnPropertyChangedCallback
    /**
     * Map helper passed to handleGeofences; the safe calls mean fences handled before it is set
     * are not added to any map.
     */
    var homeGeofence: HomeGeofence? = null
    /**
     * Holds the built location between postLocation and onTimeZoneRetrieved; while it is null,
     * time zone responses are ignored.
     */
    private var localCreateLocation: CreateLocation? = null
    private var loginCallback: LoginCallback? = null

    /**
     * Read once when the view model is built, and every session call uses safe calls, so a null
     * session turns them into no-ops. Methods that read Domain.session directly see its value at
     * call time instead.
     */
    private val session = Domain.session

    val email = ObservableField("")
    val password = ObservableField("")

    val loginFields = LoginFields()
    val ownerFields = AccountOwnerFields()
    val homeFields = HomeLocationFields()
    val changePasswordFields = ChangePasswordFields()

    /**
     * ObservableBoolean and ObservableField notify only when set gives a new value, which is why
     * several flags below are toggled or reset before being set again.
     */
    val loginState = ObservableBoolean(false)
    val ownerCreated = ObservableField<Boolean>(false)
    val accountConfirmed = ObservableBoolean(false)

    var ownerUpdatedName = ObservableBoolean(false)
    var ownerUpdatedEmail = ObservableBoolean(false)

    val passwordUpdated = ObservableField<String>()
    val homeLocationValid = ObservableBoolean(false)
    val createAccountValid = ObservableBoolean(false)
    /**
     * Starts true and is set false when building the location or getting its time zone fails.
     */
    val isAddedHomeLocationValid = ObservableBoolean(true)
    var editAccountOwnerValid = ObservableBoolean(false)
    val changePasswordValid = ObservableBoolean(false)

    /**
     * Each error field holds the last failing response or message for the UI to show.
     */
    val errorMessage = ObservableField<LoginResponse>()
    val errorMessageOwnerCreated = ObservableField<Account>()
    val errorMessageAccountConfirmed = ObservableField<ConfirmationResponse>()
    val errorResend = ObservableField<String>()
    val errorUpdatePassword = ObservableField<String>()
    val locationSet = ObservableField<CreateLocationResponse>()
    val errorAddLocation = ObservableField<String>()
    val deviceCreated = ObservableField<CreateDeviceResponse>()
    val deviceCreatedTimeout = ObservableBoolean(false)
    val errorOwnerUpdate = ObservableField<String>()
    /**
     * Number of homes in the last successful retrieval; it stays null until the first response,
     * and onDeviceRetrieved relies on that.
     */
    val hasHomes = ObservableField<Int>()
    val hasThermostats = ObservableBoolean(false)
    val restartTimer = ObservableBoolean(false)
    val locationPermissionRevoked = ObservableBoolean(false)

    private var repository: DashboardRepository
    val lastLocationId: LiveData<String>
    internal val repositoryLoc : LocationRepository

    var localPassword = ""
    /**
     * Timeout flags: each is set true when the matching response carries -1 as its id or status
     * code. Nothing in this class sets them back to false.
     */
    val locationPostedTimeout = ObservableBoolean(false)
    val timeZoneRetrieveTimeout = ObservableBoolean(false)
    val locationRetrievedTimeout = ObservableBoolean(false)
    val deviceRetrievedTimeout = ObservableBoolean(false)
    val locationReplacedTimeout = ObservableBoolean(false)
    var locationDetailRetrieveTimeout = ObservableBoolean(false)
    val deviceDeletedTimeout = ObservableBoolean(false)
    val locationDeletedTimeout = ObservableBoolean(false)
    /**
     * Id of the location whose fences are being cleared; it is also matched against each fence's
     * locId when choosing fences to delete.
     */
    var clearingLocation = ""
    var loggingInLocation = ""
    /**
     * Source of location ids for the login fetch chain, indexed by numberOfHomes - 1.
     */
    var homesList : ArrayList<Home> =  ArrayList()
    /**
     * Stored fences for the current account, rebuilt from the local database by handleGeofences
     * and syncGeofences.
     */
    var fenceList : ArrayList<Geofences> = ArrayList()
    val geofencesClearedOnInstall = ObservableBoolean(false)
    /**
     * Set to a location id once that location's fences are cleared; clearAllGeofences listens to
     * it to move on to the next home.
     */
    val clearedGeofencesForLocation = ObservableField("")
    var clearingFences : ArrayList<Geofence> = ArrayList()
    /**
     * Set to "done" when the recreation chain runs out of fences. A second "done" will not notify
     * again unless the field is reset first.
     */
    val geofencesLoaded = ObservableField("")
    val geofencesCleared = ObservableField("")
    /**
     * Raised by any of the four unauthorized callbacks, whose auth argument is ignored.
     */
    val unauthorized = ObservableBoolean(false)
//======================================= initialization ================================================================

    init {

        // The database is opened with viewModelScope, and both repositories are built on its DAOs
        // before any callback that uses them is registered.
        val database = DaikinDatabase.getDatabase(application, viewModelScope)
        repository = DashboardRepository(database.lastLocationDao())
        lastLocationId = repository.lastLocationId
        repositoryLoc = LocationRepository(database.geofencesDao())

        // accountOwnerCallback and editAccountOwnerCallback both listen to ownerFields, so one
        // edit updates createAccountValid and editAccountOwnerValid together.
        initAccountOwnerCallback()
       initEditAccountOwnerCallback()
       initHomeCallback()
       initChangePasswordCallback()

        // Registers this instance as the listener for the login, account, password, locations,
        // thermostat and geofence services; results then arrive through the overrides.
        initLoginCallback()
        initAccountCreationCallback()
        initPasswordCallback()
        initLocationsCallback()
        initThermostatCallback()
        initGeofencesCallback()
        bindResendCode()
    }

    /**
     * Detaches the form and manager listeners before the base class is cleared, so that field
     * changes and manager events no longer reach this instance.
     */
    override fun onCleared() {
        removeLocationsCallback()
        removeGeofencesCallback()
        removeChangePasswordCallback()
        removeHomeCallback()
        removeEditAccountOwnerCallback()
        removeAccountOwnerCallback()
        DaikinApp.thermostatManager.removeThermostatCallback(this)
        super.onCleared()
    }

    fun setMyLoginCallback(loginCallback: LoginCallback) {
        this.loginCallback = loginCallback
    }

    fun removeMyLoginCallback() {
        this.loginCallback = null
    }

    fun removeLoginCallback() {
    }

    private fun initGeofencesCallback() {
        session?.geofenceService?.addGeofenceCallback(this)

    }
    private fun removeGeofencesCallback() {
        session?.geofenceService?.removeGeofenceCallback(this)
    }

    /**
     * Resetting doResend to false re-arms it, so the next true starts another resend; the false
     * write is ignored by the check.
     */
    private fun bindResendCode() {
        doResend.onChanged {
            if (it) {
                addOwnerResend()
                doResend.set(false)
            }
        }
    }
//======================================= callbacks ================================================================

    private fun initAccountOwnerCallback() {
        // Each flag is updated only when its own field changes. A field filled before this
        // callback was attached counts as empty until it is edited again.
        accountOwnerCallback = object : Observable.OnPropertyChangedCallback() {
            var isNotEmptyName: Boolean = false
            var isNotEmptyLastName: Boolean = false
            var isNotEmptyEmail: Boolean = false
            var isNotEmptyPassword: Boolean = false
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // A null value falls back to true through the elvis operator, so null and
                // whitespace-only text both count as empty.
                if (sender == ownerFields.name) isNotEmptyName = !(ownerFields.name.get()?.isBlank() ?: true)
                else if (sender == ownerFields.lastName) isNotEmptyLastName =
                    !(ownerFields.lastName.get()?.isBlank() ?: true)
                else if (sender == ownerFields.email) isNotEmptyEmail =
                    !(ownerFields.email.get()?.isBlank() ?: true)
                else if (sender == ownerFields.password || sender == ownerFields.confirmPassword)
                    // Password and confirmation are checked together whenever either changes: with
                    // password "x" and an empty confirmation the flag is false.
                    isNotEmptyPassword =
                        !(ownerFields.password.get()?.isBlank() ?: true) && !(ownerFields.confirmPassword.get()?.isBlank() ?: true)

                // Only non-emptiness is checked here; addOwner applies ownerFields.isValid before
                // anything is sent.
                createAccountValid.set(isNotEmptyName && isNotEmptyLastName && isNotEmptyEmail && isNotEmptyPassword)

            }
        }
        ownerFields.name.addOnPropertyChangedCallback(accountOwnerCallback)
        ownerFields.lastName.addOnPropertyChangedCallback(accountOwnerCallback)
        ownerFields.email.addOnPropertyChangedCallback(accountOwnerCallback)
        ownerFields.password.addOnPropertyChangedCallback(accountOwnerCallback)
        ownerFields.confirmPassword.addOnPropertyChangedCallback(accountOwnerCallback)
    }

    fun removeAccountOwnerCallback() {
        ownerFields.name.removeOnPropertyChangedCallback(accountOwnerCallback)
        ownerFields.lastName.removeOnPropertyChangedCallback(accountOwnerCallback)
        ownerFields.email.removeOnPropertyChangedCallback(accountOwnerCallback)
        ownerFields.password.removeOnPropertyChangedCallback(accountOwnerCallback)
        ownerFields.confirmPassword.removeOnPropertyChangedCallback(accountOwnerCallback)
    }

    /**
     * Reverses getFullName: "Ann#Lee" gives name Ann and last name Lee. "Ann" alone sets only the
     * name and leaves lastName as it was.
     */
    private fun setOwnerFields() {
        val nameArray = Domain.config.storedName.split("#")
        ownerFields.name.set(nameArray[0])
        if (nameArray.size > 1) ownerFields.lastName.set(nameArray[1])
        ownerFields.email.set(Domain.config.storedEmail)


    }

    fun initEditAccountOwnerCallback() {
        // The form is valid when at least one name part is non-blank, the email is non-blank, and
        // the joined name differs from the stored name.
        editAccountOwnerCallback = object : Observable.OnPropertyChangedCallback() {
            var isNotEmptyName: Boolean = false
            var isNotEmptyLastName: Boolean = false
            var isNotEmptyEmail: Boolean = false
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (sender == ownerFields.name) isNotEmptyName =
                    !(ownerFields.name.get()?.isBlank() ?: true)
                else if (sender == ownerFields.email) isNotEmptyEmail =
                    !(ownerFields.email.get()?.isBlank() ?: true)
                else if (sender == ownerFields.lastName) isNotEmptyLastName =
                    !(ownerFields.lastName.get()?.isBlank() ?: true)

                // With stored name "Ann#Lee" and fields Ann and Lee, changed is false, so a change
                // to the email alone keeps the form invalid.
                val changed = "${ownerFields.name.get()}#${ownerFields.lastName.get()}" != Domain.config.storedName
                editAccountOwnerValid.set((isNotEmptyName || isNotEmptyLastName) && isNotEmptyEmail && changed)
            }
        }
        ownerFields.name.addOnPropertyChangedCallback(editAccountOwnerCallback)
        ownerFields.lastName.addOnPropertyChangedCallback(editAccountOwnerCallback)
        ownerFields.email.addOnPropertyChangedCallback(editAccountOwnerCallback)
    }

    fun removeEditAccountOwnerCallback() {
        ownerFields.name.removeOnPropertyChangedCallback(editAccountOwnerCallback)
        ownerFields.lastName.removeOnPropertyChangedCallback(editAccountOwnerCallback)
        ownerFields.email.removeOnPropertyChangedCallback(editAccountOwnerCallback)
    }

    private fun initHomeCallback() {
        // The home form is valid only when the name, street and zip are all non-blank; city and
        // country are not part of this check.
        callbackHome = object : Observable.OnPropertyChangedCallback() {
            var isNotEmptyNameHome: Boolean = false
            var isNotEmptyStreetHome: Boolean = false
            var isNotEmptyZipCodeHome: Boolean = false
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (sender == homeFields.name) isNotEmptyNameHome =
                    !(homeFields.name.get()?.isBlank() ?: true)
                else if (sender == homeFields.street) isNotEmptyStreetHome =
                    !(homeFields.street.get()?.isBlank() ?: true)
                else if (sender == homeFields.zip) isNotEmptyZipCodeHome =
                    !(homeFields.zip.get()?.isBlank() ?: true)

                (isNotEmptyNameHome && isNotEmptyStreetHome && isNotEmptyZipCodeHome).let {homeLocationValid.set(it)}
            }
        }
        homeFields.name.addOnPropertyChangedCallback(callbackHome)
        homeFields.street.addOnPropertyChangedCallback(callbackHome)
        homeFields.zip.addOnPropertyChangedCallback(callbackHome)
    }

    private fun removeHomeCallback() {
        homeFields.name.removeOnPropertyChangedCallback(callbackHome)
        homeFields.street.removeOnPropertyChangedCallback(callbackHome)
        homeFields.zip.removeOnPropertyChangedCallback(callbackHome)
    }

    private fun initChangePasswordCallback() {
        // The result depends on the new and confirm fields being non-blank; it does not check
        // whether they match.
        passwordCallback = object : Observable.OnPropertyChangedCallback() {
            var isNotEmptyCurrentPassword: Boolean = false
            var isNotEmptyNewPassword: Boolean = false
            var isNotEmptyConfirmPassword: Boolean = false
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (sender == changePasswordFields.currentPassword) isNotEmptyCurrentPassword =
                    !(changePasswordFields.currentPassword.get()?.isBlank() ?: true)
                else if (sender == changePasswordFields.newPassword) isNotEmptyNewPassword =
                    !(changePasswordFields.newPassword.get()?.isBlank() ?: true)
                else if (sender == changePasswordFields.confirmPassword) isNotEmptyConfirmPassword =
                    !(changePasswordFields.confirmPassword.get()?.isBlank() ?: true)

                changePasswordValid.set(isNotEmptyNewPassword && isNotEmptyConfirmPassword)
            }
        }
        changePasswordFields.currentPassword.addOnPropertyChangedCallback(passwordCallback)
        changePasswordFields.newPassword.addOnPropertyChangedCallback(passwordCallback)
        changePasswordFields.confirmPassword.addOnPropertyChangedCallback(passwordCallback)
    }

    private fun removeChangePasswordCallback() {
        changePasswordFields.currentPassword.removeOnPropertyChangedCallback(passwordCallback)
        changePasswordFields.newPassword.removeOnPropertyChangedCallback(passwordCallback)
        changePasswordFields.confirmPassword.removeOnPropertyChangedCallback(passwordCallback)
    }

    fun areLoginFieldsValid(): Boolean {
        return loginFields.isValid()
    }

    fun initLoginCallback() {
        session?.setLoginCallback(this)
    }

    fun initAccountCreationCallback() {
        session?.accountService?.setAccountCreationListener(this)
        session?.accountService?.setRepository(repositoryLoc)
    }

    private fun initPasswordCallback() {
        session?.accountService?.setPasswordCallback(this)
    }

    private fun initLocationsCallback() {
        DaikinApp.thermostatManager.addLocationsCallback(this)
    }
    private fun removeLocationsCallback() {
        DaikinApp.thermostatManager.removeLocationsCallback(this)
    }

    private fun initThermostatCallback() {
        DaikinApp.thermostatManager.addThermostatCallback(this)
    }

    /**
     * Each outcome is recorded in a tracking map and sent as a LOGIN_RESULT analytics event after
     * the branch runs.
     */
    override fun domainLoginCallback(loginResponse: LoginResponse) {
        val tracking = HashMap<String, String>()
        tracking["Tracking Issue: "] = "1109a"
        tracking["status code: "] = "${loginResponse.statusCode}"
        when (loginResponse.statusCode) {
            in 200..299 -> {
                // On a 2xx response the tokens are stored before owner details are fetched, so
                // that request can use the new access token. An empty refresh token keeps the one
                // already stored.
                Domain.config.userToken = loginResponse.accessToken
                if (loginResponse.refreshToken != "") Domain.config.refreshToken = loginResponse.refreshToken
                Domain.config.expiration = loginResponse.expiration

                tracking["fetching owner details..."] = "standby"

                fetchOwnerDetails()
            }
            in 400..499 -> {
                tracking["ERROR: "] = "${loginResponse.message}"
                // A 4xx response clears the email that login stored before the request.
                Domain.config.storedEmail = ""
                errorMessage.set(loginResponse)
            }
            -1 -> errorMessage.set(loginResponse)
            else -> {
                tracking["ERROR: "] = "${loginResponse.message}"
                errorMessage.set(loginResponse)
            }
        }
        FirebaseUtils.logEvent("LOGIN_RESULT", tracking)


    }

    //******************************** rest interfacing **********************************
    fun login() {
        // The email is trimmed and stored before the request, so a 4xx response can clear it
        // again. A null password is sent as an empty string.
        loginFields.email = loginFields.email.trim()
        Domain.config.storedEmail = loginFields.email
        val pass = loginFields.password.get() ?: ""
        session?.loginAndStartSession(email = loginFields.email, password = pass)
    }

    fun refresh() {
        session?.refresh(Domain.config.storedEmail)
    }

    //******************************** owner creation **********************************

    fun areOwnerFieldsValid(): Boolean {
        return ownerFields.isValid()
    }

    /**
     * Only exactly 200 counts as success: 201, for example, goes to errorMessageOwnerCreated. A
     * 400 also wipes the stored name and password.
     */
    override fun domainAccountCreationCallback(account: Account) {
        when (account.statusCode) {
            200 -> ownerCreated.set(true)
            400 -> {
                clearStoredNameAndEmail()
                errorMessageOwnerCreated.set(account)
            }
            else -> errorMessageOwnerCreated.set(account)
        }
        Log.d("registrationflow", "${account.message} ${account.statusCode}")
    }

    /**
     * The email goes to both storedEmail and tempEmail; confirmAccount later reads tempEmail. The
     * password is kept only in memory, in localPassword.
     */
    private fun storeNameAndEmail() {
        Domain.config.storedName = getFullName()
        ownerFields?.email?.get()?.let {
            Domain.config.storedEmail = it
            Domain.config.tempEmail = it
        }
        ownerFields.password?.get()?.let {
            localPassword = it
        }
    }

    private fun getFullName() : String {
        val name = ownerFields.name.get ()
        val lastName = ownerFields.lastName.get ()
        // A null part prints as "null" in the template: name "Ann" with a null last name gives
        // "Ann#null".
        return "$name#$lastName" // joined with '#' so setOwnerFields can split it back apart
    }

    private fun clearStoredNameAndEmail() {
        Domain.config.storedName = ""
        Domain.config.storedPassword = ""
    }

    /**
     * Fields are stored before the request, so domainAccountCreationCallback can roll them back on
     * a 400.
     */
    fun addOwner() {
        if (!areOwnerFieldsValid()) return

        storeNameAndEmail()
        Log.d("registrationflow", "${ownerFields.name.get()} ${ownerFields.email.get()}")
        session?.accountService?.addOwner(name = getFullName(), email = ownerFields.email.get(), password = ownerFields.password.get())
    }

    /**
     * restartTimer only notifies observers when it changes from false, so it must be reset
     * elsewhere for a later resend to restart the timer.
     */
    fun addOwnerResend() {
            session?.accountService?.resendCodeUserRegistration(Domain.config.storedEmail)
            resentCode()
            restartTimer.set(true)
    }

    /**
     * Same request as addOwnerResend without the resentCode step.
     */
    fun resendCode() {
        Log.d("CreateAccountViewModel", "resendCode()")
        session?.accountService?.resendCodeUserRegistration(Domain.config.storedEmail)
        restartTimer.set(true)
    }

    //******************************** confirm account **********************************

    override fun domainAccountConfirmedCallback(confirmationResponse: ConfirmationResponse) {
        // Success cancels the confirmation timer before raising accountConfirmed; failure clears
        // the stored name and password.
        if (confirmationResponse.confirmed) {
            timer?.cancel()
            accountConfirmed.set(true)
        } else {
            clearStoredNameAndEmail()
            errorMessageAccountConfirmed.set(confirmationResponse)
        }
    }

    /**
     * The config flags are written before the dashboard starts so it reads them on launch.
     * NEW_TASK lets startActivity run from a non-Activity context, and CLEAR_TASK with it removes
     * the registration screens from the back stack.
     */
    fun loginAfterConfirm() {
        Domain.config.osSevenWarned = true
        Domain.config.clearGeofences = false
        Domain.config.redirectToAddLocation = true
        val i = Intent(getContext(), DashboardActivity::class.java)
        i.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        getContext().startActivity(i)
    }

    /**
     * The confirmation uses the email saved in tempEmail by storeNameAndEmail, together with the
     * entered confirmationCode.
     */
    fun confirmAccount() {
        val email = Domain.config.tempEmail
        session?.accountService?.confirmAccount(email, confirmationCode)
    }

    //******************************** password **********************************

    fun changePassword() {
        // The current password sent is Domain.config.storedPassword;
        // changePasswordFields.currentPassword is not read here.
        if (!changePasswordFields.isValid()) return
        val newPassword = changePasswordFields.newPassword.get()
        if (newPassword == null) return

        session?.accountService?.changePassword(Domain.config.storedPassword, newPassword)

    }

    /**
     * 2xx reports success; 400 through 500 inclusive reports the server message. Anything else,
     * including -1 or 503, reports "timed out".
     */
    override fun domainUpdateResetPasswordCallback(message: String, statusCode: Int) {
        if (statusCode in 200..299) passwordUpdated.set(message)
        else if(statusCode in 400..500) errorUpdatePassword.set(message)
        else errorUpdatePassword.set("timed out")
    }

    override fun domainResendError(message: String, statusCode: Int) {
        errorResend.set(message)
    }

    //******************************** home details **********************************

    override fun domainOwnerDetailsRetrievedCallback(successful: Boolean) {
        // Success and failure both end with loginState true. When it is already true, setting
        // false then true forces observers to run again, because set notifies only on a change.
        // The owner form is then filled from the stored config.
        if (successful) {
            if (loginState.get()) {
                loginState.set(false)
                loginState.set(true)
            } else
                loginState.set(true)
        } else
            loginState.set(true)

        setOwnerFields()
    }

    /**
     * Any non-empty id is parsed as an integer, so it must be numeric text: "-1" raises the
     * timeout and any other number is passed on as the new location. An empty id reports the
     * message as an error.
     */
    override fun onLocationPosted(createLocationResponse: CreateLocationResponse) {
        Log.d("registrationflow", "${createLocationResponse.id} ${createLocationResponse.message}")
        if (createLocationResponse.id.isNotEmpty()) {
            when (Integer.parseInt(createLocationResponse.id)) {
                -1 -> locationPostedTimeout.set(true)
                else -> locationSet.set(createLocationResponse)
            }
        } else errorAddLocation.set(createLocationResponse.message)
    }

    /**
     * The builder's outcome is read from the CreateLocation.valid flag, not from the returned
     * object. On success the location is kept, and a time zone is requested for its coordinates;
     * the reply arrives in onTimeZoneRetrieved.
     */
    fun postLocation() {
        val localLocation = CreateLocation.builder(getContext(), homeFields.name.get() ?: "",
            homeFields.street.get() ?: "", homeFields.zip.get() ?: "")
        if(CreateLocation.valid) {
            localCreateLocation = localLocation
            val mapsApiKey = getContext().resources.getString(R.string.maps_api_key)
            session?.homeService?.getTimeZone(localLocation.latitude, localLocation.longitude, mapsApiKey)
        } else isAddedHomeLocationValid.set(false)
    }

    /**
     * Only status "OK" leads to a post, with the time zone name passed through fixTimeZone and
     * left empty when none is returned. A status of "-1" also raises the timeout, and every non-OK
     * status marks the location invalid.
     */
    override fun onTimeZoneRetrieved(timeZoneData: TimeZoneData) {
        localCreateLocation?.let { localLocation ->
            if (timeZoneData.status == "OK") {
                val correctedTimeZone = if(timeZoneData.timeZoneName.isNotEmpty()) {
                    val fixedTimeZone = TimeZoneData.fixTimeZone(timeZoneData.timeZoneName)
                    Log.d("timezone", fixedTimeZone)
                    fixedTimeZone

                } else ""

                // Rebuilds the location field by field from the kept copy, adding the corrected
                // time zone; the reply arrives in onLocationPosted.
                val finalLocation = CreateLocation(localLocation.name,
                    localLocation.address,
                    localLocation.city,
                    localLocation.province,
                    localLocation.postalCode,
                    localLocation.country,
                    correctedTimeZone,
                    localLocation.latitude,
                    localLocation.longitude)

                session?.homeService?.postLocation(finalLocation)
            } else {
                if(timeZoneData.status.toIntOrNull() == -1) timeZoneRetrieveTimeout.set(true)
                isAddedHomeLocationValid.set(false) }
        }
    }

    /**
     * A statusId of -1 raises the timeout; any other value publishes the response as the created
     * device.
     */
    override fun onDeviceCreated(createDeviceResponse: CreateDeviceResponse) {
        Log.d("DEVICE_CREATED", "SUCCESSFUL")
        if(createDeviceResponse.statusId == -1) deviceCreatedTimeout.set(true)
        else {
            Log.d("SETTING", "DEVICE CREATED")

            deviceCreated.set(createDeviceResponse)
        }
        }

    /**
     * pinCode must parse as an Int model number. With "12a", toInt throws, the exception is logged
     * and recorded, and nothing is posted. An empty homeId falls back to
     * Domain.config.storedHomeId.
     */
    fun postDevice(homeId: String = "") {
        try {
            val model : Int = (pinCode).toInt()
            val device = CreateDevice(homeId, model)
            if (homeId == "") {
                val mdevice = CreateDevice(Domain.config.storedHomeId, model)
                session?.thermostatService?.postThermostat(mdevice)
            } else
                session?.thermostatService?.postThermostat(device)
        } catch(e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e(TAG,"postDevice",e)
        }
    }

    fun getAllHomes() {
        DaikinApp.thermostatManager.getHomes()
    }

    /**
     * Builds the geofence name before fetching homes; the homes reply arrives in
     * onLocationRetrieved.
     */
    fun initNav() {
        Utils.buildGeofenceName(context)
        getAllHomes()
    }

    /**
     * The homes list in config is replaced only when the response has homes, so an empty reply
     * keeps the old list. hasHomes still becomes 0, which differs from its initial null.
     */
    override fun onLocationRetrieved(homesResponse: HomesResponse) {
        if ( homesResponse.statusCode == -1) {
            locationRetrievedTimeout.set(true)
        } else {
           val homes = homesResponse.homesList
            if (homes.size > 0) Domain.config.setLocationsList(homes)
            hasHomes.set(homes.size)
        }
    }

    /**
     * Status codes other than 2xx and -1 are ignored and leave every flag unchanged.
     */
    override fun onDeviceRetrieved(deviceResponse: DeviceResponse) {
        Log.d("CreateAccountViewModel", "_onDeviceRetrieved")
        when(deviceResponse.statusCode) {
            // A poll's devices can arrive before the homes: the thermostats step waits for them.
            in 200..299 -> {Domain.config.setHomeThermostatList(Thermostat.convertDeviceToThermostat(deviceResponse.deviceList))
                if (hasHomes.get() != null) hasThermostats.set(true)}
            -1 -> deviceRetrievedTimeout.set(true)
        }


    }

    /**
     * The reply arrives in onDeviceRetrieved.
     */
    fun getThermostats() {
        Domain.session?.thermostatService?.getThermostats()
    }

    /**
     * The reply arrives in domainOwnerDetailsRetrievedCallback.
     */
    private fun fetchOwnerDetails() {
        session?.accountService?.fetchOwnerDetails()
    }

    override fun onLocationDetailsFetched(location: HomeLocation) {

    }

    override fun onLocationDetailsAvailable(location: HomeLocation) {
    }

    /**
     * The id must be numeric text, as it is always parsed: -1 raises the timeout and any other
     * value is published like a newly posted location.
     */
    override fun onLocationReplaced(createLocationResponse: CreateLocationResponse) {
        if (Integer.parseInt(createLocationResponse.id) == -1) locationReplacedTimeout.set(true)
        else locationSet.set(createLocationResponse)
    }

    override fun onLocationDetailsRetrieveTimeout() {
        locationDetailRetrieveTimeout.set(true)
    }

    /**
     * Only the -1 timeout is acted on; a successful deletion sets nothing here.
     */
    override fun onDevicesDeleted(createDeviceResponse: CreateDeviceResponse) {
        if (Integer.parseInt(createDeviceResponse.id) == -1) deviceDeletedTimeout.set(true)
    }

    override fun onLocationDeleted(createLocationResponse: CreateLocationResponse) {
        Log.d("locationscallback", "crt")
        Log.d("lastLocationId is now: ", "${lastLocationId.value}")
        if (Integer.parseInt(createLocationResponse.id) == -1) locationDeletedTimeout.set(true)
    }

    /**
     * The reply arrives in onGeofenceCreated as "Geofences retrieved."; with loggingIn false, that
     * starts deleting the selected fences of this location.
     */
    fun fetchAndDeleteGeofencesForLocation(locationId: String) {
        clearingLocation = locationId
        session?.geofenceService?.fetchGeofences(locationId)
    }

    fun deleteGeofence(locationId: String, mobileId: String) {
        Domain.session?.geofenceService?.deleteGeofence(locationId, mobileId)
    }

    fun handleGeofences(homeGeofence: HomeGeofence) {
        this.homeGeofence = homeGeofence
        // Reads stored fences off the main thread, then rebuilds fenceList on the UI thread. With
        // no stored fences the chain ends at once and sets geofencesLoaded.
        doAsync {
            val list = repositoryLoc.getGeofences(Domain.config.storedEmail)
            uiThread {
                fenceList = ArrayList()
                if (list.isNotEmpty()) {
                    for (fence in list) {
                        Log.d("geofx","creating fence ${fence.locationid} ${fence.name}")
                        fenceList.add(fence)
                    }
                }
                // With no stored fences the chain ends at once and sets geofencesLoaded.
                recreateGeofences()
            }
        }
    }

    /**
     * Same as handleGeofences, except that the map is cleared when stored fences exist, before
     * they are recreated.
     */
    fun handleGeofencesOnUnauthorizedLogout(homeGeofence: HomeGeofence) {
        this.homeGeofence = homeGeofence
        doAsync {
            val list = repositoryLoc.getGeofences(Domain.config.storedEmail)
            uiThread {
                fenceList = ArrayList()
                if (list.isNotEmpty()) {
                    for (fence in list) {
                        Log.d("geofx","creating fence ${fence.locationid} ${fence.name}")
                        fenceList.add(fence)
                    }
                    homeGeofence.clearMap()
                }
                recreateGeofences()
            }
        }
    }

    /**
     * Starts the recreation chain. With 3 fences, createGeofence requests index 2, and each
     * "Geofence mobile device created" reply requests 1, then 0. The next reply finds -1 and sets
     * geofencesLoaded. The chain moves forward only while loggingIn is true when each reply
     * arrives.
     */
    internal fun recreateGeofences() {
        noOfFences = fenceList.size
        createGeofence()
    }

    private fun createGeofence() {
        // Pre-decrement: noOfFences is left at the index of the fence just requested, which the
        // created reply reads back.
        if(--noOfFences >=0) {
        val fence = fenceList[noOfFences]
            Log.d("geofx","in CAVM creategeofence ${fence.locationid} ${fence.name}")
            Domain.session?.geofenceService?.recreateGeofence(fence.locationid, fence.name)
        } else {

                geofencesLoaded.set("done")

        }
    }

    /**
     * Dispatches on the reply's message text and on loggingIn. Replies other than the two known
     * messages are treated as failures and move their chain on.
     */
    override fun onGeofenceCreated(createLocationResponse: CreateLocationResponse) {
        if (loggingIn) {
            when (createLocationResponse.message) {
                "Geofences retrieved." -> {
                    loggingIn = false

                    // Posts this phone's fences for the current home, then moves down homesList.
                    // With numberOfHomes 3, the next homes fetched are homesList[1] and then
                    // homesList[0]; after the third reply the count reaches 0 and syncGeofences
                    // runs. loggingIn is false while postGeofenceToPhone runs.
                    postGeofenceToPhone()
                    if (--numberOfHomes > 0) {
                        loggingIn = true
                        Log.d("geocheck","${numberOfHomes}  initial retrieval for $loggingInLocation")
                        loggingInLocation  = homesList[numberOfHomes-1].id
                        val id = loggingInLocation
                        session?.geofenceService?.fetchGeofences(id)
                    } else {
                        Log.d("geocheck","${numberOfHomes}  creating geofences for $loggingInLocation")
                        syncGeofences()
                    }

                }
                "Geofence mobile device created" -> {
                    // noOfFences still points at the fence whose creation was requested, so its
                    // location id and the new geofence id are saved before the next request moves
                    // the cursor.
                    loggingInLocation = fenceList[noOfFences].locationid
                    val fence = createLocationResponse.geofence
                    fence?.let {
                        addFenceToPhone(it.id)
                    }
                    createGeofence()
                }
                else -> {
                    // A failed retrieval skips posting for this home but advances the chain
                    // exactly as a successful one does.
                    loggingIn = false
                    if(--numberOfHomes > 0) {
                        loggingIn = true
                        loggingInLocation  = homesList[numberOfHomes-1].id
                        val idLogging = loggingInLocation
                        session?.geofenceService?.fetchGeofences(idLogging)
                    } else {
                        Log.d("handlegeofences","${numberOfHomes}  with error creating geofences for $loggingInLocation")

                        syncGeofences()
                    }
                }
            }
        } else { // clearing
            when (createLocationResponse.message) {
                "Geofences retrieved." -> {
                    Log.d("geocheck", "clearing geofences retrieved for $clearingLocation")
                    clearingFences = ArrayList()
                    // Scans Domain.config.geofenceList and selects fences whose locationid JSON
                    // names this phone, fences whose locId equals clearingLocation, or every fence
                    // when clearingOnInstall is set.
                    deletionCounter = Domain.config.geofenceList.size
                    for (geofence in Domain.config.geofenceList) {
                        val nameStructure = Gson().fromJson(geofence.locationid, NameStructure::class.java)
                        if (nameStructure.ph == Domain.config.phoneId || clearingOnInstall || geofence.locId==clearingLocation)
                        {
                            Log.d("geocheck", "clearing geofences retrieved for $clearingLocation")
                            Log.d("geocheck", "clearing geofence ${geofence.locationid} ${geofence.id} ${geofence.locId}")
                            clearingFences.add(geofence)
                        }
                    }
                    deletionCounter = clearingFences.size
                    Log.d("geocheck", "clearing geofence " + deletionCounter)
                    // Deletes from the end of the list: with 2 selected fences, index 1 is deleted
                    // first. Its reply drops the counter to 1 and deletes index 0, and the next
                    // reply drops it to 0 and publishes the cleared location. With none selected
                    // the location is published at once.
                    if (deletionCounter > 0) clearGeofencesForLocation(clearingFences[deletionCounter-1])
                    else clearedGeofencesForLocation.set(clearingLocation)
                }
                "Geofence mobile device deleted" -> {
                    Log.d("geocheck", "clearing geofences deleted for $clearingLocation")
                    if (--deletionCounter > 0) clearGeofencesForLocation(clearingFences[deletionCounter-1])
                    else clearedGeofencesForLocation.set(clearingLocation)
                }
                else -> {
                    Log.d("geocheck", "clearing geofences error for $clearingLocation")
                    // A failed deletion advances the countdown the same way as a successful one.
                    if (--deletionCounter > 0) clearGeofencesForLocation(clearingFences[deletionCounter-1])
                    else clearedGeofencesForLocation.set(clearingLocation)
                }

            }
        }
    }

    /**
     * Records the active geofence for the fence's location, flags the home, adds it to the map,
     * and saves the row. GlobalScope is not tied to this view model, so the insert can finish
     * after onCleared.
     */
    private fun addFenceToPhone(id: String) {
        val fence = fenceList[noOfFences]
        val locationid = fenceList[noOfFences].locationid
            Domain.config.putActiveGeofence(locationid, id)
            val home = Domain.config.getHome(locationid)
            home.hasGeofence = true
            Domain.config.insertHomeUpdate(home)
            homeGeofence?.add(HomeGeofence.populateGeofence(home))
            GlobalScope.launch {
                repositoryLoc.insert(Geofences(Domain.config.storedEmail, locationid, id, fence.name))
            }
            Log.d("geofx","addfencetophone ${Domain.config.storedEmail} ${locationid} ${id} ${fence.name}")
    }

    /**
     * First marks the home as having no geofence, then for each fence from config whose ph matches
     * this phone stores a row and marks the home again. Entries whose locationid is not valid JSON
     * are logged and skipped.
     */
    private fun postGeofenceToPhone() {
        val fences = ArrayList<Geofence>()
        val home = Domain.config.getHome(loggingInLocation)
        home.hasGeofence = false
        Domain.config.insertHomeUpdate(home)
        fences.addAll(Domain.config.geofenceList)
        Log.d("geocheck", "posting to phone ${fences.size}")
        for (fence in fences) {
            val json = fence.locationid
            Log.d("geocheck", json)

            try {
                val nameStructure = Gson().fromJson(json, NameStructure::class.java)
                Log.d("geocheck", "${nameStructure.ph} ${Domain.config.phoneId}")
                if (nameStructure.ph == Domain.config.phoneId ) {
                    Log.d("geocheck", "posting to phone $nameStructure")
                    GlobalScope.launch {
                        // The fourth argument here is the fence's locationid JSON, while
                        // addFenceToPhone passes the fence name in that position.
                        repositoryLoc.insert(Geofences(Domain.config.storedEmail, loggingInLocation, fence.id, fence.locationid))
                    }
                    Log.d("geofx","postgeofencetophone ${Domain.config.storedEmail} ${loggingInLocation} ${fence.id} ${fence.locationid}")
                    val home = Domain.config.getHome(loggingInLocation)
                    home.hasGeofence = true
                    Domain.config.insertHomeUpdate(home)
                    homeGeofence?.add(HomeGeofence.populateGeofence(Domain.config.getHome(loggingInLocation)))

                }
            } catch (e: Exception) {
                Log.d("misread geofence", json)
            }
        }
    }

    private fun clearGeofencesForLocation(geofence: Geofence) {
        deleteGeofence(geofence.locId, geofence.id)
    }

    /**
     * Walks homes from last to first. With 2 homes it clears homes[1]; each change of
     * clearedGeofencesForLocation lowers homeCount and clears homes[0], then finishes. An empty
     * list finishes at once. Finishing resets the clearGeofences config flag and reports on the
     * install or normal completion field.
     */
    fun clearAllGeofences() {
        val homes = Domain.config.homesList
        homeCount = homes.size
        if (homeCount > 0) {
            fetchAndDeleteGeofencesForLocation(homes[homeCount - 1].id)
        } else {
            Domain.config.clearGeofences = false
            if (clearingOnInstall) { geofencesClearedOnInstall.set(true) }
            else {
                geofencesCleared.set("done")
            }
            return
        }

        // Registered after the first fetch is sent, so completions always go through this
        // listener.
        clearedGeofencesForLocation.onChanged {
            if (--homeCount > 0) {
                fetchAndDeleteGeofencesForLocation(homes[homeCount-1].id)
            } else {
                Domain.config.clearGeofences = false
                if (clearingOnInstall) { geofencesClearedOnInstall.set(true) }
                else {
                    geofencesCleared.set("done")
                }
            }
        }
    }

    /**
     * Deletes this account's stored rows in the background, clears the geofences in config, then
     * marks every home as having none and removes it from a fresh map helper.
     */
    fun clearGeofencesFromDB() {
        Log.d("geocheck", "clearing geofences from db")


        val geofence = HomeGeofence(context)

        GlobalScope.launch {
            repositoryLoc.clearGeofencesForAccount(Domain.config.storedEmail)
        }
        Domain.config.clearGeofences()
        val homes = Domain.config.homesList
        var home: Home

        val listHomes = ArrayList<Home>()
        // Loops over a copy, so insertHomeUpdate changing homesList does not disturb the loop.
        listHomes.addAll(homes)
        for (h in listHomes) {
            home = h
            home.hasGeofence = false
            Domain.config.insertHomeUpdate(home)
            geofence.remove(home.id)
        }


    }

    /**
     * Sets geofencesSynced before loading stored fences. Unlike handleGeofences, an empty store
     * starts no chain, so geofencesLoaded is not set.
     */
    fun syncGeofences() {
        Domain.config.geofencesSynced = true
        doAsync {
            val list = repositoryLoc.getGeofences(Domain.config.storedEmail)
            uiThread {
                fenceList = ArrayList()
                if (list.isNotEmpty()) {
                    for (fence in list) {
                        fenceList.add(fence)
                    }
                    recreateGeofences()
                }
            }
        }
    }

    /**
     * All four unauthorized callbacks set the same flag and ignore their auth argument.
     */
    override fun accountClientUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    override fun homeClientUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    override fun geofenceUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    override fun thermostatClientUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    fun clearGeofencesFromSkyport() {
        // clearingOnInstall is set before the chain starts and is not reset here, so later
        // clearing runs also select every fence.
        clearingOnInstall = true
        clearAllGeofences()
    }

    /**
     * These interface methods have empty bodies, so the replies they receive are ignored.
     */
    override fun domainAccountDeletedCallback(message: String) {
    }

    override fun domainConfirmResetPasswordCallback(confirmationResponse: ConfirmationResponse) {
    }

    override fun domainResetPasswordCallback(confirmationResponse: ConfirmationResponse) {
    }

    override fun domainUpdateNameCallback(message: String, statusCode: Int) {
    }

}
