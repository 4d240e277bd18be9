/*
 * Matches the user's homes against the locations in a dealer invitation, publishes the matches in
 * homes2, and sends the user's permission choices or a decline back through the GraphQL API.
 * Invitation info is first read from the shared DaikinApp.dodGraphQl cache in init and can be
 * refreshed by loadData. compareData reruns whenever homes changes or new invitation info arrives,
 * so either source may arrive first. Errors from both mutations go through hasErrors into
 * getHomesError. destroy must be called to detach the homes listener registered in init.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import com.amazonaws.amplify.generated.graphql.GetInvitedCustomerDealerInfoV2Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel
import type.CustomerLocationPermission

class PermissionsViewModel(application: Application) : HomeViewModel(application)  {
    var homes2 = ObservableField<ArrayList<Home>>()
    private var dodApi = DaikinApp.dodGraphQl.dodApi
    private val access_token = Domain.config.getUserToken()
    private var invitedCustomerDealerInfo: GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2? = null
    /**
     * The listener ignores the list it is given and re-reads homes inside compareData; it is kept
     * as a field so destroy can remove the same instance.
     */
    private val waitData: (arr: ArrayList<Home>) -> Unit = {
        compareData()
    }
    init {
        onChanged(homes, waitData)
        this.invitedCustomerDealerInfo = DaikinApp.dodGraphQl.invitedCustomerDealerInfo
        compareData()
    }
    fun compareData(){
        // Matching needs both sources; until both are present nothing happens and homes2 keeps its
        // previous value.
        if (this.invitedCustomerDealerInfo != null && homes.get() != null) {
            val homes2 = ArrayList<Home>()
            // The outer loop over invitation locations sets the order, so locations [B, A] with
            // homes [A, B, C] give homes2 [B, A]; a location id listed twice adds its home twice.
            this.invitedCustomerDealerInfo?.locations()?.forEach { invite ->
                homes.get()?.forEach() { home ->
                    if(home.id == invite.id()) {
                        homes2.add(home)
                    }
                }
            }
            // An empty match leaves homes2 as it was rather than clearing it.
            if(homes2.size > 0) {
                this.homes2.set(homes2)
            }
        }
    }
    fun loadData(errorMessage: (String) -> Unit) {
        DaikinApp.dodGraphQl.getInvitedCustomerDealerInfo( errorMessage ) {
            // The fetched invitation replaces the cached one before re-matching, so compareData
            // sees the new locations.
            this.invitedCustomerDealerInfo = it
                compareData()
        }
    }
    override fun onCleared() {
        super.onCleared()
    }
    override fun destroy() {
        removeOnChangedCallback(homes, waitData)
    }
    fun getDealerName(): String  {
        return this.invitedCustomerDealerInfo?.dealer_name() ?:""
    }
    fun dealerInfo(): String  {
        // Returns an empty string when there is no invitation; otherwise two leading newlines,
        // then name, email and phone each on its own line.
        return this.invitedCustomerDealerInfo?.let {
            var info = "\n\n"
            info += it.dealer_name()
            info += "\n"
            info += it.dealer_email()
            info += "\n"
            info += it.dealer_phone()
            info
        } ?: ""
    }
    /**
     * Only items with isGroupChecked are sent, each as its home id and access value; if none is
     * checked no request is made and okCallBack never runs.
     */
    fun updatePermissions(data: List<LocationAdapter.Item>, okCallBack: (()-> Unit)? ){
        val listmutation=ArrayList<CustomerLocationPermission>()
        data.forEach() { item ->
            if(!item.isGroupChecked) return@forEach
            listmutation.add(CustomerLocationPermission.builder()
                    .id(item.home.id)
                    .dealerAccess(item.access)
                    .build())
        }
        if(listmutation.size > 0) {
            dodApi.updateCustomerSystemPermissionV2(access_token, listmutation) { r, e ->
                if (hasErrors(e,r))
                    return@updateCustomerSystemPermissionV2
                r?.data()?.let {
                    try {
                    // The callback runs before the updated ids are logged, so a failure reading
                    // location_updated does not skip it; an exception thrown by the callback is
                    // caught and logged and skips the logging.
                    if (okCallBack != null) {
                        okCallBack()
                    }
                    it.updateCustomerSystemPermissionV2().location_updated().forEach() { id ->
                        Log.d(TAG, "updated> $id")
                    }
                    } catch (e: Exception) {
                        Log.e(TAG, "Error in updatePermissions():",e)
                    }
                }
            }
        }
    }

    fun declinePermissions(){
        dodApi.declineDealerInvitationV2(access_token) { r, e ->
            if (hasErrors(e,r))
                return@declineDealerInvitationV2
            r?.data()?.let {
                Log.d(TAG, "declinePermissions> ${it.declineDealerInvitationV2()}")
            }
        }
    }
    /**
     * Returns true when the call failed. A transport exception always shows the expired-invitation
     * message. GraphQL errors set getHomesError once per message, so only the last non-null
     * message stays visible. A null response with no exception counts as success.
     */
    private fun<T> hasErrors(e: ApolloException?, r: Response<T>?): Boolean {
        if(e != null ) {
            getHomesError.set(context.getString(R.string.error_invitation_link_expired))
            return true
        }
        if(r == null || !r.hasErrors() ) return false
        r.errors().forEach() {  err -> err.message()?.let{ m -> getHomesError.set(m) } }
        return true
    }
    companion object {
        const val TAG = "PermissionsViewModel"
    }
}
