/*
 * Forwards account requests (registration, confirmation, password reset and change, owner edits,
 * deletion, logout) to the account client from ApiClient, and relays that client's results to
 * whichever domain callbacks are registered. On construction the instance registers itself as the
 * client's AccountListener, so results arrive asynchronously through the on… methods rather than
 * as return values. Results are split between two callbacks. Creation, deletion, confirmation,
 * owner-details, resend-error and unauthorized results go to accountCreationCallback. Reset, name
 * and password results go to resetPasswordCallback, which must be set before any of those results
 * arrive.
 */
package com.lorravan.daikinonehome.domain.service

import android.util.Log

import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.Account
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.domain.network.ApiClient
import com.lorravan.daikinonehome.domain.service.interfaces.AccountService
import com.lorravan.daikinonehome.domain.session.interfaces.AccountListener
import com.lorravan.daikinonehome.domain.session.interfaces.DomainLoginCallback
import com.lorravan.daikinonehome.domain.session.interfaces.DomainPasswordCallback

internal class AccountServiceImpl : AccountService, AccountListener {

    //region External init
    init {
        // Registers this instance as the account client's listener so that results of the calls
        // below come back through the on… methods; because this is a plain field assignment, a
        // later instance replaces an earlier one as the receiver.
        ApiClient.getAccountClient().accountListener = this
    }

    override fun setRepository(repository: LocationRepository) {
        // The repository is handed straight to ApiClient; this class keeps no reference to it.
        ApiClient.setRepository(repository)
    }
    //endregion

    //region Create Account
    var accountCreationCallback: DomainLoginCallback? = null

    /**
     * Passing null detaches the callback; the listener methods that use it then drop their events
     * through safe calls instead of failing.
     */
    override fun setAccountCreationListener(accountCreationCallback: DomainLoginCallback?) {
        this.accountCreationCallback = accountCreationCallback
    }
    //endregion

    //region Reset Password
    lateinit var resetPasswordCallback: DomainPasswordCallback

    /**
     * Must run before any reset, name or password result arrives: the field is lateinit, so the
     * four listener methods that use it would otherwise throw
     * UninitializedPropertyAccessException.
     */
    override fun setPasswordCallback(resetPasswordCallback: DomainPasswordCallback) {
        this.resetPasswordCallback = resetPasswordCallback
    }

    override fun resetPassword(email: String, fixedEmail: (email: String) -> Unit) {
        ApiClient.getAccountClient().resetPassword(email, fixedEmail)
    }

    override fun fetchOwnerDetails() {
        ApiClient.getAccountClient().fetchOwnerDetails()
    }

    override fun forceLogout(detailsRetrieved: (userPresence: Boolean, email: String)-> Unit) {
        ApiClient.getAccountClient().forceLogout(detailsRetrieved)
    }

    override fun addOwner(name: String?, email: String?, password: String?) {
        ApiClient.getAccountClient().addOwner(name, email, password)
    }

    override fun confirmAccount(email: String, confirmationCode: String) {
        ApiClient.getAccountClient().confirmAccount(email, confirmationCode)
    }

    override fun editOwnerName(name: String, email: String, password: String, nameFlag: Boolean, emailFlag: Boolean) {
        ApiClient.getAccountClient().editOwnerName(name, email, password, nameFlag, emailFlag)
    }

    /**
     * Reaches the same client method as updateUserPassword below, so the two entry points behave
     * identically.
     */
    override fun changePassword(current: String, new: String) {
        ApiClient.getAccountClient().updateUserPassword(current, new)
    }

    override fun confirmResetPassword(password: String, confirmationCode: String, email: String) {
        ApiClient.getAccountClient().confirmPassword(password, confirmationCode, email)
    }

    override fun resendCodeUserRegistration(email: String) {
        ApiClient.getAccountClient().resendCodeUserRegistration(email)
    }

    override fun resendCode(email: String) {
        // Resends the code for the change-password flow; registration codes go through
        // resendCodeUserRegistration instead.
        ApiClient.getAccountClient().resendCodeChangePassword(email)
    }

    override fun deleteAccount(email: String) {
        ApiClient.getAccountClient().deleteAccount(email)
    }

    override fun updateUserPassword(currentPassword: String, newPassword: String) {
        ApiClient.getAccountClient().updateUserPassword(currentPassword, newPassword)
    }

    override fun onAccountCreated(account: Account) {
        // If no creation callback is set, the new account is not delivered anywhere.
        accountCreationCallback?.domainAccountCreationCallback(account)
    }

    override fun onAccountDeleted(message: String) {
        // Debug log marking that the deletion result reached this layer before it is forwarded.
        Log.d("WHERE", "AccountServiceImpl")
        accountCreationCallback?.domainAccountDeletedCallback(message)
    }

    override fun onConfirmPasswordReset(confirmPasswordResetResponse: ConfirmationResponse) {
        // There is no null check here; delivery relies on setPasswordCallback having been called
        // earlier.
        resetPasswordCallback.domainConfirmResetPasswordCallback(confirmPasswordResetResponse)
    }

    override fun onOwnerNameUpdated(message: String, statusCode: Int) {
        resetPasswordCallback.domainUpdateNameCallback(message, statusCode)
    }

    override fun onPasswordUpdated(message: String, statusCode: Int) {
        resetPasswordCallback.domainUpdateResetPasswordCallback(message, statusCode)
    }

    override fun onResetRequestSent(resetResponse: ConfirmationResponse) {
        resetPasswordCallback.domainResetPasswordCallback(resetResponse)
    }

    override fun onAccountConfirmed(confirmationResponse: ConfirmationResponse) {
        accountCreationCallback?.domainAccountConfirmedCallback(confirmationResponse)
    }

    override fun onOwnerDetailsRetrieved(successful: Boolean) {
        accountCreationCallback?.domainOwnerDetailsRetrievedCallback(successful)
    }

    override fun onResendError(message: String, statusCode: Int){
        accountCreationCallback?.domainResendError(message, statusCode)
    }

    override fun onUnauthorized(auth: Boolean) {
        accountCreationCallback?.accountClientUnauthorizedCallback(auth)
    }
    //endregion

}
