package com.lorravan.daikinonehome.presentation.geofence

import android.content.Context
import android.util.Log
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.network.clients.TriggerClient
import com.lorravan.daikinonehome.domain.session.interfaces.TriggerListener

/**
 * Reports a home or away change for one location. postGeofenceTransition looks up the stored fence
 * for the id and, only if one exists, has a TriggerClient built with ROOT post the fence's
 * locationid and the isHome flag. The object listens for the reply but ignores it.
 */
class PostGeofenceTransition(val context: Context): TriggerListener {
  private val ROOT = com.lorravan.daikinonehome.domain.Config.root("https://api.backend.example")
  private var ishm = false
  private var fnc:Geofences? = null

  fun postGeofenceTransition(id: String, isHome: Boolean) {
    // A location with no stored fence sends nothing.
    val frc = Domain.config.getFenceForLocation(id)
    ishm = isHome
    fnc = frc
    if(frc!=null) {
      val client = TriggerClient(ROOT)
      client.setTriggerListener(this)
      Log.d(TAG,"geocheck postgeofenceTransition ${frc.email} ${frc.id} ${frc.locationid} ${frc.name}")
      // Posts the stored fence's locationid, not the id argument that was passed in.
      client.postToGeofenceFromService(frc.locationid, isHome)
    }
  }

  /**
   * The post reply is accepted and ignored.
   */
  override fun onPostResponse(cR: CreateLocationResponse) {
  }

  companion object {
    const val TAG = "PostGeofenceTransition"
  }
}
