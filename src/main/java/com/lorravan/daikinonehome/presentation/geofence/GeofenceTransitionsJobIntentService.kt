package com.lorravan.daikinonehome.presentation.geofence

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import com.lorravan.daikinonehome.domain.Domain
import com.google.android.gms.location.GeofencingEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Listener for geofence transition changes.
 *
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition. Creates a notification
 * as the output.
 */
class GeofenceTransitionsJobIntentService : JobIntentService() {
  private var geofencingEvent: GeofencingEvent? = null
  private val homeId = ""
  /**
   * Handles incoming intents.
   *
   * The onHandleWork method is called on the intent thread which we need to block.
   * @param intent sent by Location Services. This Intent is provided to Location
   * Services (inside a PendingIntent) when addGeofences() is called
   */
  override fun onHandleWork(intent: Intent) {
    // fromIntent gives null when the intent carries no geofencing data. In that case nothing
    // beyond logging happens.
    geofencingEvent = GeofencingEvent.fromIntent(intent)
    if (geofencingEvent == null)
      Log.w(TAG, "WARNING!! geofencingEvent==null")
    Log.d(TAG, "onHandleWork: geocheck  in geofencetransitionsjobintentservice ")
    // apply is inline, so the return on error exits onHandleWork itself and skips the end log.
    geofencingEvent?.apply {
      if (hasError()) {
        val errorMessage = GeofenceErrorMessages.getErrorString(this@GeofenceTransitionsJobIntentService, errorCode)
        Log.d(TAG, "geocheck $errorMessage")
        return
      }
      doWork(this)
    }
    Log.d(TAG, "onHandleWork end")
  }

  /**
   * Builds one Observable per triggering geofence. flatMap merges them, so the result list holds
   * one Boolean per emission in completion order, not geofence order.
   */
  private fun geofencingEventObservable(geofencingEvent: GeofencingEvent)
          : Single<ArrayList<Boolean>> {
    val list = ArrayList<Observable<Boolean>>()
    for (geofence in geofencingEvent.triggeringGeofences) {
      list.add(GeofencesObject(this, geofencingEvent, geofence).fetchGeofences())
    }
    return Observable.fromArray(list)
        .flatMapIterable { observables -> observables }
        .flatMap { it.observeOn(Schedulers.io()) }
        .toList()
        .map { t: List<Boolean> ->
          ArrayList(t) }
  }

  private fun doWork(geofencingEvent: GeofencingEvent) {
    Log.d(TAG, "Triggering geofences len:" + geofencingEvent.triggeringGeofences.size)
    // blockingGet keeps the work thread inside onHandleWork until every per-geofence fetch
    // completes. The job counts as finished only when onHandleWork returns.
    val statusList = geofencingEventObservable(geofencingEvent)
      .subscribeOn(Schedulers.io())
      .blockingGet()
    for (status in statusList) {
      Log.d(TAG, "status:$status")
    }
  }
  override fun onDestroy() {
    Log.d(TAG, "onDestroy()")
    super.onDestroy()
  }
  /**
   * Joins the ids of all known homes, one per line.
   */
  private fun availableHomes(): String {
    var t = ""
    val homesList = Domain.config.homesList
    val len = homesList.size
    if (len > 0) {
      var index = 0
      do {
        t = """
            $t${homesList[index].id}
            
            """.trimIndent()
        index++
      } while (index < len)
    }
    return t
  }
  companion object {
    /**
     * JobService ID.
     */
    private const val JOB_ID = 573
    /**
     * Sets an identifier for the service
     */
    private const val TAG = "GeofenceTransitionsIS"
    /**
     * Convenience method for enqueuing work in to this service.
     */
    @JvmStatic
    fun enqueueWork(context: Context, intent: Intent) {
      // JobIntentService requires the same job id on every enqueue for this class.
      enqueueWork(context, GeofenceTransitionsJobIntentService::class.java, JOB_ID, intent)
    }
  }
}
