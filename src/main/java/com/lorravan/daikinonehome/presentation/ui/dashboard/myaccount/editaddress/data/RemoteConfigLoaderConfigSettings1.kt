package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigLoaderConfigSettings1 :
    Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    /**
     * A zero minimum interval means each fetch skips the client cache of fetched values.
     */
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {

        /**
         * FetchIntervalInSeconds - amount of time you want the client to cache fetched parameter values
         */
        builder.minimumFetchIntervalInSeconds = 0L
    }
}
