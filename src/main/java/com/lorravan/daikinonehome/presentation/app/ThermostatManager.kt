/*
 * Keeps one shared cache of thermostats and passes API results on to registered listeners, while a
 * repeating 10-second timer reloads homes and thermostats as long as a UI or location listener is
 * registered. UI listeners are stored with the thermostat id they care about, and
 * thermostat-service listeners are kept in a list. Service results come in through the
 * ThermostatCallback and ThermostatUICallback overrides, are merged into ThermostatCache, and are
 * then forwarded to the matching listeners. A local edit changes the cached Thermostat first and
 * sends it through thermostatUIService. It then sets skipAll, so incoming device data is dropped
 * until the next poll tick, and restarts the timer. Every service call goes through Domain.session
 * and is skipped when the session or service is null.
 */
package com.lorravan.daikinonehome.presentation.app

import android.util.Log
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.domain.models.DeviceResponse
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.service.interfaces.ThermostatService
import com.lorravan.daikinonehome.domain.service.interfaces.ThermostatUIService
import com.lorravan.daikinonehome.domain.session.interfaces.LocationsCallback
import com.lorravan.daikinonehome.domain.session.interfaces.Session
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatCallback
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatListener
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUICallback
import com.lorravan.daikinonehome.presentation.app.manager.LocationManager
import com.github.kittinunf.fuel.android.core.Json
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Manager that interacts with the API to get the state of the thermostat, and update the API to change the settings of the thermostat
 */
class ThermostatManager: ThermostatUICallback, ThermostatCallback{
    /**
     * Maps each UI listener to the thermostat id it wants; an empty id means it receives data for
     * every thermostat, and adding the same listener again replaces its id.
     */
    private var thermostatUICallback = HashMap<ThermostatUICallback, String>()
    /**
     * Holds the cached thermostats by id; all lookups and merges in this class read and write its
     * thermostatList.
     */
    private var thermostatCache = ThermostatCache()
    private var locationManager = LocationManager()
    /**
     * Collects the poll timer and the one-shot timers from updateThermostatByTime; stopPull
     * removes only the poll timer from it.
     */
    var compositeDisposable = CompositeDisposable()
    private var callbackThermostat = ArrayList<ThermostatCallback>()
    /**
     * Handle to the running repeating poll; null or disposed means no poll is active, which is
     * what pull() checks before starting another.
     */
    var disposable: Disposable? = null
    /**
     * Set true by every local edit and reset to false at each poll tick; while true,
     * onDeviceDataLoaded neither merges nor forwards server data.
     */
    var skipAll = false //disconect updates from properties fields (prevent flickering)
    /**
     * Wall-clock millis of the last poll tick or UI refresh; 0 means no tick has happened yet.
     */
    var lastUpdate: Long = 0L

    companion object {
        const val TIMER = 10000L
        const val INTERVAL_SMALL = 7500L
        const val INTERVAL_UPDATE = 10000L
        private var thermostatManager: ThermostatManager? = null
        const val TAG = "ThermostatManager"

        /**
         * Lazily creates the shared manager on first call and returns the same object afterwards,
         * so every screen shares one cache and one poll timer.
         */
        fun instance(): ThermostatManager {
            if (thermostatManager != null) {
                return ThermostatManager.thermostatManager!!
            } else {
                ThermostatManager.thermostatManager = ThermostatManager()
            }
            return ThermostatManager.thermostatManager!!
        }
    }

    /**
     * Registers this object as the UI-service callback at construction; if Domain.session is null
     * at that moment, no registration happens.
     */
    init{
        initThermostatUICallback()
    }

    private fun checkExpiration(timeUpdate: Long): Boolean {
        return (System.currentTimeMillis() - timeUpdate) > TIMER
    }
    private fun pull() {
        // Keeps a single poll running even though pull() is called from several add methods and
        // from updateThermostatList.
        if (disposable != null && !disposable!!.isDisposed) return //double check to avoid duplicate pull
        Log.d(TAG, "*->start pull")
        // timer emits once after 10000 ms and repeat resubscribes, so doPull runs on the main
        // thread every 10 seconds until the subscription is disposed.
        val disposable = Observable.timer(TIMER, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .repeat()//repeat every 10 sec
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                doPull()
            }, {
                Log.e(TAG, "timer", it)
            })
        // Kept both in the composite and in the field so stopPull can find this exact subscription
        // and dispose it.
        compositeDisposable.add(disposable)
        this.disposable = disposable
    }

    private fun doPull() {
        Log.d(TAG, "*->doPull")

        // Each tick ends the quiet period started by a local edit, so the server data that follows
        // is merged and shown again.
        skipAll = false
        if (lastUpdate == 0L) {
            lastUpdate = System.currentTimeMillis()
        }
        // Elapsed time since the previous tick; adding it back sets lastUpdate to now, e.g.
        // lastUpdate 1000 and now 11000 gives timerNow 10000 and lastUpdate 11000.
        var timerNow = System.currentTimeMillis() - lastUpdate
        Log.d(TAG, "timer:${timerNow} | thermostats list size:" + thermostatCache.thermostatList.size)
        lastUpdate += timerNow
        locationManager.getAllHomes()
        loadThermostats()
    }

    /**
     * call [Session.thermostatService] -> [ThermostatService.getThermostats]
     */
    fun loadThermostats(){
        Domain.session?.thermostatService?.getThermostats()
    }

    /**
     * Stop the ThermostatManager periodically hit the API (Every 10 secs) if there is no [ThermostatManager.thermostatUICallback] or no [ThermostatManager.locationManager] callbacks
     */
    fun stopPullIfEmpty(){
        Log.w(TAG, "*!stopPullIfEmpty locationManager:" + locationManager.sizeOfCallback() + " thermostatUICallback:" + thermostatUICallback.size)
        // Polling stops only when both location and UI listener counts are zero; a single
        // remaining listener of either kind keeps it running.
        if (locationManager.sizeOfCallback() == 0 && thermostatUICallback.size == 0) {
            stopPull()
            Log.w(TAG, "*!stopPullIfEmpty: stop")
        }
    }

    /**
     * Stop ThermostatManager and disposable of this Thermostat Manager
     */
    private fun stopPull() {
        Log.w(TAG, "*->stopPull")
        // delete only removes the subscription from the composite without disposing it, so dispose
        // is called explicitly afterwards.
        disposable?.let {
            compositeDisposable.delete(it)
            it.dispose()
        }
        // Clearing the field lets the next pull() start a fresh timer.
        disposable = null
    }

    /**
     * Reset / restart the pull (pull current thermostat data from the server every 10 sec)
     */
    private fun restartPull() {
        stopPull()
        pull()
    }

    /**
     * Clear the callback objects and thermostat, locations, interface objects etc
     */
    fun clear(){
        // Only the poll timer is disposed here; the composite and its one-shot timers are left as
        // they are.
        disposable?.dispose()
        disposable = null
        callbackThermostat.clear()
        thermostatUICallback.clear()
        thermostatCache.thermostatList.clear()
        locationManager.clear()
    }

    fun addThermostatUICallback(thermostatUICallback: ThermostatUICallback, id: String = "") {
        // A second registration of the same listener overwrites its id rather than adding a
        // duplicate entry.
        this.thermostatUICallback[thermostatUICallback] = id
        // The first registered UI listener starts polling; later calls are no-ops because of the
        // guard in pull().
        pull()
        Log.w(TAG, "*!addThermostatUICallback callback:" + this.thermostatUICallback.size)
    }

    fun removeThermostatUICallback(thermostatUICallback: ThermostatUICallback) {
        Log.w(TAG, "*!removeThermostatUICallback callback:" + this.thermostatUICallback.size)
        this.thermostatUICallback.remove(thermostatUICallback)
        stopPullIfEmpty()
        Log.w(TAG, "*!exit>removeThermostatUICallback callback:" + this.thermostatUICallback.size)
    }

    private fun initThermostatUICallback() {
        Domain.session?.thermostatUIService?.setThermostatUICallback(this)
    }

    /**
     * Get the thermostat thermostat data for the [thermostatId]
     */
    fun updateThermostatUI(thermostatId: String) {
        Log.d(TAG, "updateThermostatUI time:${System.currentTimeMillis()-lastUpdate}")
        // Counts as a refresh, so the elapsed time logged by the next call starts from here.
        lastUpdate=System.currentTimeMillis()
        // Cached data is pushed first so the UI shows something right away, before the fresh fetch
        // below answers.
        var data = thermostatCache.thermostatList[thermostatId]?.obj?.data
        if(data!=null) {
            thermostatUICallback.forEach {
                // A listener receives the data if it registered for this thermostat id or with an
                // empty id.
                it.takeIf { it.value == thermostatId || it.value == "" }?.key?.onDeviceDataLoaded(
                    data!!.toString(),
                    thermostatId
                )
            }
        }
        // Asks the server for fresh data; the answer comes back through onDeviceDataLoaded and
        // replaces what was just shown.
        getDeviceData(thermostatId)
    }

    /**
     * Call [Session.thermostatUIService] -> [ThermostatUIService.getDeviceData]
     * [thermostatId] the id of the thermostat
     */
    fun getDeviceData(thermostatId: String) {
        Log.i(TAG, "getDeviceData:" + thermostatId)
        Domain.session?.thermostatUIService?.getDeviceData(thermostatId)
    }

    override fun onDeviceDataLoaded(data: String, id: String) {
        Log.i(TAG, "onDeviceDataLoaded id:" + id)
        // While polling is active, any device data response resets the poll timer, so steady
        // responses keep pushing the next poll back.
        if (disposable != null) restartPull()
        if(!skipAll) {//prevent reedit update,event happen during edit by user update value
            // The cache merges the incoming data for this id and returns the string that is
            // forwarded to listeners.
            val data2 = thermostatCache.update(data, id)
            onDeviceDataLoaded_(data2, id)
        }
    }

    private fun onDeviceDataLoaded_(data: String, id: String) {
        // Same id filter as updateThermostatUI: exact id match or an empty registration id.
        thermostatUICallback.forEach {
            it.takeIf { it.value == id || it.value == "" }?.key?.onDeviceDataLoaded(
                data,
                id
            )
        }
    }

    override fun failedToLoadData(data: String, thermostatId: String) {
        thermostatUICallback.forEach {
            it.takeIf { it.value == thermostatId || it.value == "" }?.key?.failedToLoadData(
                data,
                thermostatId
            )
        }
    }

    /**
     * Post failures and unauthorized results carry no thermostat id, so they go to every UI
     * listener without filtering.
     */
    override fun failedToPost(data: String) {
        thermostatUICallback.forEach {
            it.key.failedToPost(data)
        }
    }

    override fun thermostatUIClientUnauthorizedCallback(auth: Boolean) {
        thermostatUICallback.forEach {
            it.key.thermostatUIClientUnauthorizedCallback(auth)
        }
    }

    fun setThermostatList(list: ArrayList<Thermostat>){
        Log.i(TAG, "setThermostatList list:" + list.size)
        // After the cache is emptied, updateThermostatList finds no old keys, so it only adds
        // entries and removes none.
        thermostatCache.thermostatList.clear()
        updateThermostatList(list)
    }

    private fun updateThermostatList(list: ArrayList<Thermostat>) {
        Log.i(TAG, "updateThermostatList list:" + list.size)
        pull()
        // Snapshot of the cached ids; ids not found in the new list are left in it and deleted
        // below. Example: cache {A, B} with list [B, C] leaves {A}, so A is removed while B and C
        // are stored.
        val existingKey = thermostatCache.thermostatList.keys.toHashSet()
        list.forEach { it ->
            if (thermostatCache.thermostatList[it.id] != null) {//already exist
                existingKey.remove(it.id)
            }
            thermostatCache.setThermostatList(it)
            // Each listed thermostat gets an immediate cached push plus a server fetch for its
            // data.
            updateThermostatUI(it.id)
        }
        existingKey.forEach {
            thermostatCache.thermostatList.remove(it)//deleted
        }
    }

    fun getStatusForAccess(dealerAccess: String): Pair<Int, Boolean> {
        var thermostats = thermostats(dealerAccess)
        // -1 marks that no value has been seen yet. Example: values 2, 2 return (2, false); 2, 3
        // return (-1, false); an empty list returns (-1, false).
        var first: Int = -1;
        for (t in thermostats) {
            // An offline thermostat found before any mismatch returns (-1, true) at once; later
            // thermostats are not checked.
            if (t.isOffline) return Pair(-1, true) //any thermostat offline (-1 value)
            if (first == -1) {
                first = t.dealerAccess
                continue
            }
            if (first != t.dealerAccess) {
                return Pair(-1, false)
            }
        }
        return Pair(first, false)
    }

    fun thermostats(homeId: String): ArrayList<Thermostat> {
        val thermostatList = ArrayList<Thermostat>()
        // Linear scan over the cache that keeps every thermostat whose homeId equals the argument,
        // with no particular order.
        thermostatCache.thermostatList.forEach {
            var th = it.value.obj
            if(th.homeId == homeId) {
                thermostatList.add(th)
            }
        }
        return thermostatList
    }

    fun thermostat(homeId: String, thermostatId: String): Thermostat? {
        thermostatCache.thermostatList.forEach {
            var th = it.value.obj
            if(th.homeId == homeId && th.id == thermostatId) {
                // Returns from the function on the first match; the scan order follows the cache
                // map.
                return th
            }
        }
        return null
    }

    fun thermostat(thermostatId: String): Thermostat? {
        thermostatCache.thermostatList.forEach {
            var th = it.value.obj
            if(th.id == thermostatId) {
                return th
            }
        }
        return null
    }

    fun putDealerAccess(dealerAccess: Int, thermostatId: String, callback: ((Boolean)->Unit)? = null){
        var th = thermostat(thermostatId)
        if (th != null) {
            // The cached object changes right away, so readers see the new value before the server
            // confirms it.
            th.dealerAccess = dealerAccess
            Log.i(TAG, "putDealerAccess dealerAccess:" + dealerAccess + " thermostatId:" + thermostatId + " ->" + th!!.dealerAccess)
            // For example dealerAccess 2 builds {"type":"data","data":{"dealerAccess":2}}.
            val data = "{\"type\":\"data\",\"data\":{\"dealerAccess\":" + dealerAccess + "}}"
            Domain.session?.thermostatUIService?.putDeviceData(thermostatId, data, callback)
            // Drops device data that arrives before the next tick so it cannot overwrite the value
            // just set; the restart pushes that tick 10 seconds out.
            skipAll = true
            restartPull() //restart pulling after the dealerAccess update
        }
    }


    /**
     * Update the hspActive and cspActive depend on thermostat control (for example available modes in the UI)
     * JSONObject converted from string to a JSONObject java
     */
    private fun updateLocalThermostat(data: String, objJava: JSONObject, id: String) {
        var th = thermostat(id)
        if (th != null) {
            th.data = objJava
            // Copies the setpoints that belong to the current control mode into the active fields;
            // any other mode leaves the active fields unchanged.
            when (th.control) {
                Thermostat.Control.AWAY -> {
                    th.hspActive = th.hspAway
                    th.cspActive = th.cspAway
                }
                Thermostat.Control.ADJUST -> {
                    th.hspActive = th.hspHome
                    th.cspActive = th.cspHome
                }
                Thermostat.Control.SCHEDULE -> {
                    th.hspActive = th.hspSched
                    th.cspActive = th.cspSched
                }
                else -> {}
            }
        }
    }

    private fun updateLocalThermostat(data: String, id: String){
        var thermostat = thermostat(id)
        if (thermostat != null) {
            // The payload is expected as {"type":...,"data":{...}}; only the inner data object is
            // merged.
            val dataSub = Json(data).obj().get("data").toString() //get data json and ignore type (as we assume data type will be data)
            val jsonObej = Json(dataSub)
            val resObj = jsonObej.obj()
            val names = resObj.names()
            val jsonObje = thermostat!!.data

            // Nothing is merged if the cached thermostat has no data object yet.
            if(jsonObje!=null) {
                var length = names!!.length()
                if (length > 0) {
                    for (i in 0..length - 1) {
                        val key = names.getString(i) // Here's your key
                        val value = resObj.get(key)
                        var prop = jsonObje.has(key)
                        Log.w(TAG, "messageHandlerObject " + prop + "-> " + key + ":" + value + "  ")
                        if (prop) {
                            Log.w(
                                TAG,
                                "UPDATE " + key + ":" + value + " -> old: " + jsonObje.get(key) + " "
                            )
                        }
                        // Every key in the payload overwrites or adds to the cached data; keys
                        // missing from the payload keep their old values.
                        jsonObje.put(key, value)
                    }
                }
            }
        }
    }

    /**
     * Update the android system thermostat data locally, then call the API endpoint to set the updated thermostat data to the server
     * Payload is a string JSON format
     * [thermostatId] id of themostat
     */
    fun updateThermostatData(payload: String, thermostatId: String){
        // Set before the local merge and the PUT so that a response already in flight cannot undo
        // the user's edit on screen.
        skipAll = true//avoid flickering
        updateLocalThermostat(payload,thermostatId)
        // The payload string is sent as received; only the local copy is merged field by field.
        Domain.session?.thermostatUIService?.putDeviceData(thermostatId, payload)
        // Delays the next poll until 10 seconds after this edit.
        restartPull()
    }

    /**
     * Update the android system local android object of Thermostat, then call the API endpoint to set the updated thermostat data to the server
     * JSONObject converted from string to a JSONObject java
     */
    fun updateThermostatData(payload: String, objJava: JSONObject, thermostatId: String) {
        skipAll = true
        updateLocalThermostat(payload, objJava, thermostatId)
        Domain.session?.thermostatUIService?.putDeviceData(thermostatId, payload)
        restartPull()
    }

    /**
     * Update thermostat data by the [id] of specific thermostat
     */
    private fun updateThermostatByTime(id: String) {
        // One-shot timer: after 10000 ms it refreshes this thermostat once through
        // updateThermostatUI.
        val disposable = Observable.timer(TIMER, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "updateThermostatByTime thermostatId:" + id)
                updateThermostatUI(id)
            }, {
                Log.e(TAG, "updateThermostatByTime", it)
            })
        // Added only to the composite, so stopPull and clear do not cancel it.
        compositeDisposable.add(disposable)
    }

    fun addThermostatCallback(thermostatCallback: ThermostatCallback) {
        callbackThermostat.add(thermostatCallback)
        // Registers with the thermostat service only when the list goes from empty to one entry;
        // the list accepts the same listener more than once.
        if(callbackThermostat.size==1) {
            initThermostatCallback()
        }
        Log.w(TAG, "*!addThermostatCallback callback:" + callbackThermostat.size)
    }

    fun removeThermostatCallback(thermostatCallback: ThermostatCallback) {
        Log.w(TAG, "* removeThermostatCallback callback:" + callbackThermostat.size)
        callbackThermostat.remove(thermostatCallback)
        Log.w(TAG, "*_removeThermostatCallback callback:" + callbackThermostat.size)
        // Unregisters from the service with null once the last listener is removed.
        if(callbackThermostat.size==0) {
            destroyThermostatCallback()
        }
    }

    fun addLocationsCallback(locationsCallback: LocationsCallback) {
        locationManager.addLocationsCallback(locationsCallback)
        pull()
    }

    fun removeLocationsCallback(locationsCallback: LocationsCallback) {
        locationManager.removeLocationsCallback(locationsCallback)
        // Even with no location listeners left, polling stops only if no UI listeners remain
        // either.
        if (locationManager.sizeOfCallback() == 0) {
            stopPullIfEmpty()
        }
    }

    /**
     * Call [Session.thermostatService]'s [ThermostatService.setThermostatCallback]
     */
    private fun initThermostatCallback() {
        Domain.session?.thermostatService?.setThermostatCallback(this)
    }

    /**
     * Call [Session.thermostatService]'s [ThermostatService.setThermostatCallback] and set its have a null object
     */
    private fun destroyThermostatCallback() {
        Log.w(TAG, "*destroyThermostatCallback callback:" + callbackThermostat.size)
        Domain.session?.thermostatService?.setThermostatCallback(null)
    }

    override fun onDeviceCreated(createDeviceResponse: CreateDeviceResponse) {
        Log.d(TAG, "onDeviceCreated createDeviceResponse:" + createDeviceResponse)
        callbackThermostat.forEach {
            it.onDeviceCreated(createDeviceResponse)
        }
    }

    override fun onDeviceRetrieved(deviceResponse: DeviceResponse) {
        Log.d(TAG, "onDeviceRetrieved deviceResponse:" + deviceResponse)
        callbackThermostat.forEach {
            it.onDeviceRetrieved(deviceResponse)
        }

        // Only successful responses update the cache; listeners have already received the response
        // whatever its status.
        if(deviceResponse.statusCode in 200..299){
            // Merged without clearing first, so thermostats missing from this device list are
            // removed from the cache by updateThermostatList.
            updateThermostatList(Thermostat.convertDeviceToThermostat(deviceResponse.deviceList))
        }
    }

    override fun onDevicesDeleted(createDeviceResponse: CreateDeviceResponse) {
        Log.d(TAG, "onDevicesDeleted createDeviceResponse:" + createDeviceResponse)
        callbackThermostat.forEach {
            it.onDevicesDeleted(createDeviceResponse)
        }
    }

    override fun thermostatClientUnauthorizedCallback(auth: Boolean) {
        Log.d(TAG, "thermostatClientUnauthorizedCallback auth:" + auth)
        callbackThermostat.forEach {
            it.thermostatClientUnauthorizedCallback(auth)
        }
    }

    /**
     * Call [ThermostatService.deleteThermostats] to delete the specific [thermostat]
     */
    fun clearThermostat(thermostat: Thermostat){
        Domain.session?.thermostatService?.deleteThermostats(thermostat.id, object : ThermostatListener {
            override fun onDeviceCreated(createDeviceResponse: CreateDeviceResponse) {
                Log.d(TAG, "onDeviceCreated clearThermostat:onDeviceCreated createDeviceResponse:" + createDeviceResponse)
                if(!createDeviceResponse.id.isNullOrBlank()) {
                    Log.d(TAG, "onDeviceCreated id>:" + createDeviceResponse.id)
                }else{
                    Log.d(TAG, "onDeviceCreated message>:" + createDeviceResponse.message)
                }
                // Reloads the full device list, whose answer refreshes the cache through
                // onDeviceRetrieved.
                loadThermostats()//reload all devices
                this@ThermostatManager.onDeviceCreated(createDeviceResponse)
            }

            override fun onThermostatsRetrieved(deviceResponse: DeviceResponse) {
                Log.d(TAG, " clearThermostat:onThermostatsRetrieved deviceResponse:" + deviceResponse)
                this@ThermostatManager.onDeviceRetrieved(deviceResponse)
            }

            override fun onDevicesDeleted(returnResponse: CreateDeviceResponse) {
                Log.d(TAG, " clearThermostat:onDevicesDeleted returnResponse:" + returnResponse)
                // Removes the entry at once so later lookups and getStatusForAccess no longer see
                // the deleted thermostat.
                thermostatCache.thermostatList.remove(thermostat.id)//remove cache for getthermostat
                this@ThermostatManager.onDevicesDeleted(returnResponse)
            }

            override fun onUnauthorized(auth: Boolean) {
                Log.d(TAG, " clearThermostat:onUnauthorized auth:" + auth)
                this@ThermostatManager.thermostatClientUnauthorizedCallback(auth)
            }
        })
    }

    /**
     * Call [LocationManager] -> [LocationManager.getAllHomes]
     */
    fun getHomes() {
        locationManager.getAllHomes()
    }
}
