/*
 * Maps a geofencing status code to the Play services library's own name for it.
 */
package com.lorravan.daikinonehome.presentation.geofence

import android.content.Context
import com.google.android.gms.location.GeofenceStatusCodes

object GeofenceErrorMessages {

    fun getErrorString(context: Context, errorCode: Int): String =
        GeofenceStatusCodes.getStatusCodeString(errorCode)
}
