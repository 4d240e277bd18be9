/*
 * Backs the account-owner edit screen. It watches the owner form fields through data-binding
 * callbacks and derives two validity flags from them. It sends name and email edits through the
 * session's account service and handles the replies in callback overrides. editOwner stores the
 * requested values in mName and mEmail before the call. domainUpdateNameCallback later reads those
 * values and copies them into Domain.config on success, so the two depend on being called in that
 * order.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard

import android.app.Application
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.DashboardRepository
import com.lorravan.daikinonehome.domain.models.Account
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.session.interfaces.DomainLoginCallback
import com.lorravan.daikinonehome.domain.session.interfaces.DomainPasswordCallback
import com.lorravan.daikinonehome.presentation.ui.base.ConfirmationViewModel
import com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields
import com.lorravan.daikinonehome.presentation.ui.startup.LoginFields

class EditAccountOwnerViewModel(application: Application) : ConfirmationViewModel(application),
        DomainPasswordCallback, DomainLoginCallback {

    /**
     * Read once when the view model is built. Every use goes through safe calls, so a null session
     * turns those calls into no-ops.
     */
    private val session = Domain.session

    val email = ObservableField("")
    val password = ObservableField("")

    private val loginFields = LoginFields()
    val ownerFields = AccountOwnerFields()
    var updateOwnerName = ObservableField<String>()
    var ownerUpdatedEmail = ObservableField<String>()
    val passwordUpdated = ObservableField<String>()

    /**
     * Set only by initAccountOwnerCallback. It is true when name, last name, email and password
     * have each reported non-blank text.
     */
    val createAccountValid = ObservableBoolean(false)
    /**
     * Set only by initEditAccountOwnerCallback. It is true when the form holds a name that differs
     * from the stored one and a non-blank email.
     */
    var editAccountOwnerValid = ObservableBoolean(false)
    val errorMessage = ObservableField<LoginResponse>()
    val errorUpdatePassword = ObservableField<String>()
    val errorOwnerUpdate = ObservableField<String>()
    var ownerDetailsFetched = ObservableBoolean(false)

    private var repository: DashboardRepository
    val lastLocationId: LiveData<String>
    /**
     * Starts empty and is only filled from ownerFields.password in storeNameAndEmail.
     */
    var localPassword:String

    /**
     * The field callbacks are registered before anything writes to ownerFields, so later calls to
     * populateFields or setOwnerFields recompute both validity flags.
     */
    init {
        initAccountOwnerCallback()
        initEditAccountOwnerCallback()
        initPasswordCallback()
        // The DAO comes from the shared database opened with this view model's scope. It feeds the
        // repository that exposes lastLocationId.
        val lastLocationIdDao =
                DaikinDatabase.getDatabase(application, viewModelScope).lastLocationDao()
        repository = DashboardRepository(lastLocationIdDao)
        lastLocationId = repository.lastLocationId
        localPassword = ""
    }

    private fun initAccountOwnerCallback() {
        // These flags are shared by all four callbacks below. Each callback refreshes only its own
        // sender's flag, and the total reads the latest value of every flag. They start false, so
        // a field that never fired counts as blank: with name "Ann", last name "Lee" and an email
        // typed but no password, createAccountValid stays false.
        var nameFieldChanged = false
        var lastNameFieldChanged = false
        var emailFieldChanged = false
        var passwordFieldChanged = false
        // Each callback is attached to a single field, so the when only ever matches the branch
        // for that field.
        ownerFields.name.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (sender) {
                    ownerFields.name -> nameFieldChanged =
                            ownerFields.name.get()?.isNotBlank() ?: false
                    ownerFields.lastName -> lastNameFieldChanged =
                            ownerFields.lastName.get()?.isNotBlank() ?: false
                    ownerFields.email -> emailFieldChanged =
                            ownerFields.email.get()?.isNotBlank() ?: false
                    ownerFields.password -> passwordFieldChanged =
                            ownerFields.password.get()?.isNotBlank() ?: false
                }
                createAccountValid.set(
                        nameFieldChanged && passwordFieldChanged &&
                                emailFieldChanged && lastNameFieldChanged)
            }
        })
        ownerFields.lastName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (sender) {
                    ownerFields.name -> nameFieldChanged =
                            ownerFields.name.get()?.isNotBlank() ?: false
                    ownerFields.lastName -> lastNameFieldChanged =
                            ownerFields.lastName.get()?.isNotBlank() ?: false
                    ownerFields.email -> emailFieldChanged =
                            ownerFields.email.get()?.isNotBlank() ?: false
                    ownerFields.password -> passwordFieldChanged =
                            ownerFields.password.get()?.isNotBlank() ?: false
                }
                createAccountValid.set(
                        nameFieldChanged
                                && passwordFieldChanged
                                && emailFieldChanged
                                && lastNameFieldChanged)
            }
        })
        ownerFields.email.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (sender) {
                    ownerFields.name -> nameFieldChanged =
                            ownerFields.name.get()?.isNotBlank() ?: false
                    ownerFields.lastName -> lastNameFieldChanged =
                            ownerFields.lastName.get()?.isNotBlank() ?: false
                    ownerFields.email -> emailFieldChanged =
                            ownerFields.email.get()?.isNotBlank() ?: false
                    ownerFields.password -> passwordFieldChanged =
                            ownerFields.password.get()?.isNotBlank() ?: false
                }
                createAccountValid.set(
                        nameFieldChanged
                                && passwordFieldChanged
                                && emailFieldChanged
                                && lastNameFieldChanged)
            }
        })
        ownerFields.password.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (sender) {
                    ownerFields.name -> nameFieldChanged =
                            ownerFields.name.get()?.isNotBlank() ?: false
                    ownerFields.lastName -> lastNameFieldChanged =
                            ownerFields.lastName.get()?.isNotBlank() ?: false
                    ownerFields.email -> emailFieldChanged =
                            ownerFields.email.get()?.isNotBlank() ?: false
                    ownerFields.password -> passwordFieldChanged =
                            ownerFields.password.get()?.isNotBlank() ?: false
                }
                createAccountValid.set(
                        nameFieldChanged
                                && passwordFieldChanged
                                && emailFieldChanged
                                && lastNameFieldChanged)
            }
        })
    }

    private fun setOwnerFields() {
        // The stored name is split on '#'. "Ann#Lee" gives "Ann" and "Lee". "Ann" gives a single
        // part, so the last-name field is left as it was. Any parts after the second are ignored.
        val name = Domain.config.storedName.split("#")
        ownerFields.name.set(name[0])
        if (name.size > 1) name[1].let { ownerFields.lastName.set(it) }
        ownerFields.email.set(Domain.config.storedEmail)
    }

    fun initEditAccountOwnerCallback() {
        // These flags are separate from the ones in initAccountOwnerCallback and leave out the
        // password, so this flag never depends on it.
        var nameFieldChanged = false
        var lastNameFieldChanged = false
        var emailFieldChanged = false
        ownerFields.name.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (sender) {
                    ownerFields.name -> nameFieldChanged =
                            ownerFields.name.get()?.isNotBlank() ?: false
                    ownerFields.email -> emailFieldChanged =
                            ownerFields.email.get()?.isNotBlank() ?: false
                    ownerFields.lastName -> lastNameFieldChanged =
                            ownerFields.lastName.get()?.isNotBlank() ?: false
                }
                // The form is compared in the same joined form the store uses. With name "Ann",
                // last name "Lee" and stored "Ann#Lee", the result is false. A null field renders
                // as "null" in the template, so "Ann#null" would not match "Ann#".
                val isDirtyFullName =
                        "${ownerFields.name.get()}#${ownerFields.lastName.get()}" != Domain.config.storedName
                // Changing only the email leaves isDirtyFullName false, so the flag stays false.
                // At least one name part and the email must also have reported non-blank text.
                editAccountOwnerValid.set(
                        (nameFieldChanged || lastNameFieldChanged) &&
                                emailFieldChanged && isDirtyFullName)
            }
        })
        ownerFields.lastName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (sender) {
                    ownerFields.name -> nameFieldChanged =
                            ownerFields.name.get()?.isNotBlank() ?: false
                    ownerFields.email -> emailFieldChanged =
                            ownerFields.email.get()?.isNotBlank() ?: false
                    ownerFields.lastName -> lastNameFieldChanged =
                            ownerFields.lastName.get()?.isNotBlank() ?: false
                }
                val isDirtyFullName =
                        "${ownerFields.name.get()}#${ownerFields.lastName.get()}" != Domain.config.storedName
                editAccountOwnerValid.set(
                        (nameFieldChanged || lastNameFieldChanged) &&
                                emailFieldChanged && isDirtyFullName)
            }
        })
        ownerFields.email.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (sender) {
                    ownerFields.name -> nameFieldChanged =
                            ownerFields.name.get()?.isNotBlank() ?: false
                    ownerFields.email -> emailFieldChanged =
                            ownerFields.email.get()?.isNotBlank() ?: false
                    ownerFields.lastName -> lastNameFieldChanged =
                            ownerFields.lastName.get()?.isNotBlank() ?: false
                }
                val isDirtyFullName =
                        "${ownerFields.name.get()}#${ownerFields.lastName.get()}" != Domain.config.storedName
                editAccountOwnerValid.set(
                        (nameFieldChanged || lastNameFieldChanged) &&
                                emailFieldChanged && isDirtyFullName)
            }
        })
    }

    fun initPasswordCallback() {
        // The same object is registered for password events and account-creation events. If the
        // session or account service is null, nothing is registered.
        session?.accountService?.setPasswordCallback(this)
        session?.accountService?.setAccountCreationListener(this)
    }

    fun login() {
        loginFields.email.apply { Domain.config.storedEmail = this }
        // The session login runs only when the login password is non-null, using the email held in
        // the same LoginFields.
        loginFields.password.get()?.let { password -> session?.loginAndStartSession(getLoginFields().email, password) }
    }

    fun getLoginFields(): LoginFields {
        return loginFields
    }

    fun areOwnerFieldsValid(): Boolean {
        return ownerFields.isValid()
    }

    /**
     * The name is saved in the joined "first#last" form. The email and password are copied only
     * when they are non-null. The password goes to localPassword, not to Domain.config.
     */
    private fun storeNameAndEmail() {
        Domain.config.storedName = getFullName()
        ownerFields.email.get()?.let { Domain.config.storedEmail = it }
        ownerFields.password.get()?.let { localPassword = it }
    }

    // First and last name are stored joined by '#'
    private fun getFullName(): String {
        val name = ownerFields.name.get()
        val lastName = ownerFields.lastName.get()
        // A null part appears as the text "null" in the result, for example "Ann#null".
        return "$name#$lastName"
    }

    /**
     * All three stored credentials are reset together, including the password that editOwner
     * sends.
     */
    private fun clearStoredNameAndEmail() {
        Domain.config.storedName = ""
        Domain.config.storedEmail = ""
        Domain.config.storedPassword = ""
    }

    override fun domainAccountCreationCallback(account: Account) {}

    /**
     * Only status 200 counts as success. Any other code, including other 2xx values, goes to the
     * error branch.
     */
    override fun domainUpdateNameCallback(message: String, statusCode: Int) {
        if (statusCode == 200) {
            // The stored name and email are replaced only when both values from the last editOwner
            // call are non-empty.
            if(mName.isNotEmpty()) {
                if (mEmail.isNotEmpty()) {
                    Domain.config.storedName = mName
                    Domain.config.storedEmail = mEmail
                }
            }
            // The wording of the reply decides which observable the screen sees. A message
            // mentioning "email" publishes the new email, and anything else publishes the joined
            // name.
            if(message.contains("email"))
                ownerUpdatedEmail.set(mEmail)
            else updateOwnerName.set(mName)
        }
        else {
            // The words "email" and "name" are cut out of the error text, so "name is invalid"
            // becomes " is invalid".
            var errorMessage = message.replace("email", "")
                    .replace("name", "")
            errorOwnerUpdate.set(errorMessage)
        }
    }

    /**
     * These hold the values of the latest editOwner request so the reply callback can store them.
     * They stay empty until editOwner runs.
     */
    var mName = ""
    var mEmail = ""

    fun editOwner() {
        // An invalid email stops the request before mName and mEmail change, so a later reply
        // still uses the previous values.
        if (!ownerFields.isEmailValid()) return
        mName = getFullName()
        // The template turns a null email into the text "null" rather than failing.
        mEmail = "${ownerFields.email.get()}"
        // Returns when neither the joined name nor the email differs from the stored ones.
        if (mName == Domain.config.storedName && mEmail == Domain.config.storedEmail) return
        // The stored password goes with the request, so clearing stored credentials first would
        // send an empty one.
        val pass = Domain.config.storedPassword
        Log.d("editowner", mName)
        // After the early return above, at least one of these flags is true. With stored "Ann#Lee"
        // and a new last name "Li", only updateName is true.
        val updateName = mName != Domain.config.storedName
        val updateEmail = mEmail != Domain.config.storedEmail
        session?.accountService?.editOwnerName(mName, mEmail, pass, updateName, updateEmail)
    }

    override fun domainUpdateResetPasswordCallback(message: String, statusCode: Int) {
        // Codes 200 to 299 publish the message as success, and 400 to 500 publish it as an error.
        // Any other code, such as 302 or 503, changes neither field.
        if (statusCode in 200..299) passwordUpdated.set(message)
        else if (statusCode in 400..500) errorUpdatePassword.set(message)
    }

    /**
     * Fills the form from the stored values and triggers the field callbacks. Right after this,
     * isDirtyFullName is false for a stored name like "Ann#Lee", so editAccountOwnerValid starts
     * false.
     */
    fun populateFields() {
        val name = Domain.config.storedName.split("#")
        ownerFields.name.set(name[0])
        if (name.size > 1) name[1].let { ownerFields.lastName.set(it) }
        ownerFields.email.set(Domain.config.storedEmail)
    }

    fun getThermostats() {
        // Reads the current Domain.session rather than the value cached at construction.
        val session = Domain.session
        session?.thermostatService?.getThermostats()
    }

    fun fetchOwnerDetails() {
        session?.accountService?.fetchOwnerDetails()
    }

    companion object {
        const val TAG = "CreateAccountViewModel"
    }

    /**
     * These interface callbacks need no handling here and are left empty.
     */
    override fun accountClientUnauthorizedCallback(auth: Boolean) {}

    override fun domainResendError(message: String, statusCode: Int) {}

    override fun domainAccountConfirmedCallback(confirmationResponse: ConfirmationResponse) {}

    override fun domainLoginCallback(loginResponse: LoginResponse) {}

    override fun domainResetPasswordCallback(confirmationResponse: ConfirmationResponse) {}

    override fun domainConfirmResetPasswordCallback(confirmationResponse: ConfirmationResponse) {}

    override fun domainAccountDeletedCallback(message: String) {}

    override fun domainOwnerDetailsRetrievedCallback(successful: Boolean) {
        // ObservableBoolean notifies only when its value changes. Resetting to false first makes a
        // repeated successful fetch still reach observers.
        ownerDetailsFetched.set(false)
        ownerDetailsFetched.set(successful)
    }
}
