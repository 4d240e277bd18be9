/*
 * Declares the account operations: fetching and editing owner details, adding an owner, deleting
 * the account, logging out, and changing, resetting and confirming passwords and registration
 * codes. Every method returns Unit. The ways this interface offers to hand results back are the
 * listener from setAccountCreationListener, the callback from setPasswordCallback, and the lambdas
 * passed to forceLogout and resetPassword.
 */
package com.lorravan.daikinonehome.domain.service.interfaces

import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.session.interfaces.DomainLoginCallback
import com.lorravan.daikinonehome.domain.session.interfaces.DomainPasswordCallback

interface AccountService {
    fun fetchOwnerDetails()
    fun setAccountCreationListener(accountCreationCallback: DomainLoginCallback?)
    fun deleteAccount(email: String)
    fun editOwnerName(name: String, email: String, password: String, nameFlag: Boolean, emailFlag: Boolean)
    fun addOwner(name: String?, email: String?, password: String?)
    /**
     * The lambda receives whether logout succeeded together with an error code string.
     */
    fun forceLogout(detailsRetrieved: (isLoggedOut:Boolean, errorCode:String) -> Unit)
    fun updateUserPassword(currentPassword: String, newPassword: String)
    fun changePassword(current: String, newPassword: String)
    fun resetPassword(email: String, fixedEmail: (email: String) -> Unit)
    fun confirmResetPassword(password:String, confirmationCode:String, email:String)
    fun confirmAccount(email : String, confirmationCode : String)
    fun resendCode(email: String)
    fun resendCodeUserRegistration(email: String)
    fun setPasswordCallback(resetPasswordCallback: DomainPasswordCallback)
    fun setRepository(locationRepository: LocationRepository)
}
