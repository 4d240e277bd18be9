/*
 * Turns one triggered geofence into a single Boolean result. fetchGeofences returns an Observable
 * that, once subscribed, stores its emitter and asks a TriggerClient for the fences of this
 * geofence's location. The client answers through the TriggerListener callbacks. Depending on the
 * answer, a callback either runs trigger (post the enter or exit, then notify) or removeGeofence
 * (drop the local geofence), then emits one value and completes. The emitter field is the only
 * link between the subscription and those callbacks.
 */
package com.lorravan.daikinonehome.presentation.geofence

import android.content.Context
import android.util.Log
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.network.clients.TriggerClient
import com.lorravan.daikinonehome.domain.session.interfaces.TriggerListener
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class GeofencesObject(val context: Context,
                      val geofencingEvent: GeofencingEvent,
                      val geo: Geofence):
    TriggerListener {
  /**
   * The geofence request id is used directly as the location key for every Domain.config lookup in
   * this class.
   */
  private var locationId: String = geo.requestId
  /**
   * Set only when the Observable from fetchGeofences is subscribed. Callbacks use it through ?.,
   * so one that arrives before subscription emits nothing, and a second subscription replaces the
   * first emitter.
   */
  var emiter:ObservableEmitter<Boolean>? = null
  /**
   * Becomes true at the end of trigger even when the transition type was not ENTER or EXIT. It
   * never goes back to false.
   */
  private var isFinish = false
  private var triggerClient: TriggerClient
  init {
    Log.d(TAG, "info: " +
        "id:${Domain.config.getActiveGeofence(locationId)}, " +
        "transition:${getTransitionString(geofencingEvent.geofenceTransition)}" +
        ", locationId:$locationId")
    // The client reports back to this object, so callbacks can reach removeGeofence and trigger.
    val client = TriggerClient()
    client.setTriggerListener(this)
    triggerClient = client
  }
  /**
   * Observable.create is lazy: no fetch request is made until something subscribes.
   */
  fun fetchGeofences(): Observable<Boolean> {
    return Observable.create<Boolean> { e ->
      emiter = e
      triggerClient.fetchGeofences(locationId)
    }
  }
  override fun onUnauthorized(auth: Boolean) {
    Log.d(TAG, "onUnauthorized")
    // Unauthorized means no trigger and no removal, and the result is false.
    emiter?.onNext(false)
    emiter?.onComplete()
  }
  override fun onFencesRetrieved(list: ArrayList<com.lorravan.daikinonehome.domain.models.room.Geofence>) {
    Log.d(TAG, "onFencesRetrieved")
    // A match means the active fence still exists remotely, so the transition is posted. No match,
    // including an empty list, marks the home as having no geofence.
    if(checkForGeofence(list)) {
      trigger()
    }else{
      removeGeofence()
    }

    // Emits true in both branches: the fetch itself succeeded.
    emiter?.onNext(true)
    emiter?.onComplete()
  }
  override fun onError(statusCode: Int, msg: String) {
    Log.d(TAG, "onError statusCode:$statusCode msg:$msg")
    // Even on error the transition is still posted and notified, but the result is false.
    trigger()
    emiter?.onNext(false)
    emiter?.onComplete()
  }
  /**
   * Neither emits nor completes the emitter.
   */
  override fun onPostResponse(cR: CreateLocationResponse) {
    Log.d(TAG, "onPostResponse cR:$cR  ")
  }
  /**
   * Follows the same pattern as onFencesRetrieved, with validity decided by the client instead of
   * by checkForGeofence.
   */
  override fun isLocationValid(isValid: Boolean) {
    Log.d(TAG, "isLocationValid isValid:$isValid  ")
    if(isValid)
      trigger()
    else
      removeGeofence()
    emiter?.onNext(true)
    emiter?.onComplete()
  }

  private fun removeGeofence(){
    //mark the home as having no geofence
    val home = Domain.config.getHome(locationId)
    home.hasGeofence = false
    Domain.config.insertHomeUpdate(home)

    //remove the local geofence for this location and clear the active one
    val id = Domain.config.getLocalMobileIdForLocation(locationId)
    Domain.config.deleteLocalGeofence(locationId, id)
    // Stores the literal string "null", not a Kotlin null. checkForGeofence later compares fetched
    // ids against this value.
    Domain.config.putActiveGeofence(locationId,"null")
  }

  private fun trigger() {
    Log.d(TAG, "trigger")
    val geofenceTransition = geofencingEvent.geofenceTransition
    // Test that the reported transition was of interest.
    if(geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
        geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
      // Get the geofences that were triggered. A single event can trigger multiple geofences.
      val triggeringGeofences = geofencingEvent.triggeringGeofences
      // Get the transition details as a String.
      val geofenceTransitionDetails = getGeofenceTransitionDetails(
          geofenceTransition,
          triggeringGeofences
      )
      // ENTER means arriving home (true) and EXIT means leaving (false).
      val isHome = (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER)
      Log.d(TAG, "Geofence transition details: $geofenceTransitionDetails")
      // Post the transition for the geofence this object was created for.
      for (geo in geofencingEvent.triggeringGeofences) {
        // When one event triggers several geofences, each GeofencesObject posts only its own. The
        // notification below still lists all of them.
        if (geo.requestId != locationId) continue
        Log.d(TAG, "PostGeofenceTransition:")
        val post = PostGeofenceTransition(context)
        post.postGeofenceTransition(geo.requestId, isHome)
      }

      // Send notification and log the transition details.
      GeoUtils.sendNotification(context, geofenceTransitionDetails)
      Log.i(TAG, "sendNotification: $geofenceTransitionDetails")
    }else{
      // Log the error.
      Log.e(TAG, context.getString(R.string.geofence_transition_invalid_type,
          geofenceTransition))
    }
    isFinish = true
  }

  /**
   * Linear scan that returns at the first fetched fence whose id equals the stored active id.
   */
  private fun checkForGeofence(t: ArrayList<com.lorravan.daikinonehome.domain.models.room.Geofence>): Boolean {
    val activeId = Domain.config.getActiveGeofence(locationId)
    for (fnc in t) {
      //true if the active geofence is among the fetched ones
      Log.d(TAG, "injobservice $activeId ${fnc.id}")
      if(fnc.id.equals(activeId)){
        return true
      }
    }
    return false
  }

  private fun getHomeName(requestId: String): String {
    val home = Domain.config.getHome(requestId)
    return home.name
  }

  // Map the transition type to a readable string.
  private fun getTransitionString(transitionType: Int): String {
    // Check the transition type.
    return when (transitionType) {
      Geofence.GEOFENCE_TRANSITION_ENTER -> context.getString(R.string.geofence_transition_entered)
      Geofence.GEOFENCE_TRANSITION_EXIT -> context.getString(R.string.geofence_transition_exited)
      else -> context.getString(R.string.unknown_geofence_transition)
    }
  }

  // Create a detail message with Geofences received.
  private fun getGeofenceTransitionDetails(
      geofenceTransition: Int,
      triggeringGeofences: List<Geofence>
  ): String {
    val geofenceTransitionString = getTransitionString(geofenceTransition)
    // A flag that puts ", " before every entry except the first. Example: ENTER with homes named
    // Home and Cabin gives "<entered text>: Home geofence, Cabin geofence".
    var bool = false
    val builder = StringBuilder()
    builder.append("$geofenceTransitionString: ")
    for (geofence in triggeringGeofences) {
      if(bool)
        builder.append(", ")
      bool = true
      val requestId = geofence.requestId
      builder.append("${getHomeName(requestId)} geofence")
    }
    return builder.toString()
  }

  fun onDestroy(){
    Log.d(TAG, "onDestroy")
    // Detaches this object from the client's callbacks.
    triggerClient.setTriggerListener(null)
  }

  fun isFinished(): Boolean {
    // Tells the caller whether trigger has run yet.
    return isFinish
  }

  companion object {
    const val TAG = "GeofencesObject"
  }
}
