/*
 * Wraps one thermostat's JSON state and exposes its settings as properties; most getters re-read
 * the current JSONObject and most setters write back into it. Assigning data, directly or through
 * setJsonObj, runs initData unless the response is an offline message. initData derives the
 * Celsius and Fahrenheit limits, the minimum heating/cooling gap and the allowed set-point ranges.
 * Raw set-point properties hold Celsius as kept in the JSON, while the unprefixed ones convert to
 * the display unit chosen by units. Setting a heating or cooling point clamps and rounds it,
 * pushes the opposite point away to keep at least delta between them, and stores both in Celsius.
 */
package com.lorravan.daikinonehome.domain.models

import android.util.Log
import android.util.Range
import com.github.kittinunf.fuel.android.core.Json
import java.io.Serializable
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

/**
 * Equality and hashCode of this data class use only the four constructor properties; data and
 * every field declared in the body are ignored.
 */
data class Thermostat(
    var homeId: String = "-1", var id: String, var name: String = "loading\u2026",
    var model: String = ""
) : Serializable {

    /**
     * Minimum gap between heating and cooling in Celsius; the setter also copies it into data
     * under tempDeltaMin, so the rounded value assigned by initData replaces the received one (1.3
     * becomes 1.5).
     */
    var DELTA_C = 0f
        set(value) {
            field = value
            data?.put("tempDeltaMin", value)
        }
    /**
     * DELTA_F, MIN_F and MAX_F are whole-degree Fahrenheit versions of the Celsius values, filled
     * only by initData.
     */
    var DELTA_F = 0f
    var MIN_C = 0f
    var MAX_C = 0f
    var MIN_F = 0f
    var MAX_F = 0f

    /**
     * Built by initData; reading any of them before a loaded data has been assigned throws
     * UninitializedPropertyAccessException. HSP_RANGE and CSP_RANGE are the pair matching the
     * display unit.
     */
    lateinit var HSP_C: Range<Float>
    lateinit var CSP_C: Range<Float>
    lateinit var HSP_F: Range<Float>
    lateinit var CSP_F: Range<Float>
    lateinit var HSP_RANGE: Range<Float>
    lateinit var CSP_RANGE: Range<Float>

    /**
     * units is the raw value from data; 1 selects Celsius and any other value selects Fahrenheit
     * for display and entry.
     */
    var units = 0
    var isCelsius = true
    /**
     * The getter derives the status from data on every read: null gives EMPTY, a message of
     * DeviceOfflineException gives THERMOSTAT_OFFLINE, anything else LOADED.
     */
    var statusOfData: StatusData = StatusData.EMPTY
        get() {
            return if (data != null) {
                if (requireData().optString("message") == "DeviceOfflineException") {
                    StatusData.THERMOSTAT_OFFLINE
                } else {
                    StatusData.LOADED
                }
            } else {
                StatusData.EMPTY
            }
        }
 set(value) { field = value }

    /**
     * The backing field is stored before initData runs, so initData and the getters it calls, such
     * as equipmentCommunication, read the new object. Null or an offline response skips initData,
     * leaving limits and ranges from the previous load.
     */
    var data: JSONObject? = null

        set(value) {
            field = value
            Log.d(TAG, "data set")
            if (statusOfData == StatusData.LOADED) {
                initData()
            }
        }

    /**
     * Throws IllegalStateException with the message data=null when nothing is loaded; getters that
     * call it pass that exception on.
     */
    fun requireData(): JSONObject = checkNotNull(data) {
        "data=null"
    }

    /**
     * Throws JSONException if tempDeltaMin, tempSPMin, tempSPMax or units is missing, possibly
     * after earlier fields were already updated. Example: MIN_C 10, MAX_C 32, DELTA_C 2 give HSP_C
     * 10..30 and CSP_C 12..32; in Fahrenheit 50, 90 and 4 give HSP_F 50..86 and CSP_F 54..90.
     */
    private fun initData() {
        data?.apply {
            Log.d(TAG, "initData data set")
                    DELTA_C = roundTemperature(getDouble("tempDeltaMin").toFloat())
                    MIN_C = tempSPMinSelector(this)
            // The maximum is rounded to a whole degree, not to 0.5, so 31.6 becomes 32.
            MAX_C = getDouble("tempSPMax").roundToInt().toFloat()
            units = getInt("units")
            isCelsius = units == 1

            MIN_F = celsiusToFahrenheit(MIN_C).roundToInt().toFloat()
            MAX_F = celsiusToFahrenheit(MAX_C).roundToInt().toFloat()

            // The gap is converted as a temperature and then 32 is removed: DELTA_C 1.5 gives
            // 34.7, rounded to 35, minus 32 is 3.
            DELTA_F = roundTemperature(celsiusToFahrenheit(DELTA_C).roundToInt() - F32)

                    // delta is in the display unit and is what fixHsp and fixCsp add or subtract.
                    delta = if (isCelsius) DELTA_C else DELTA_F

            HSP_C = Range(MIN_C, MAX_C - DELTA_C)
            CSP_C = Range(MIN_C + DELTA_C, MAX_C)

            HSP_F = Range(MIN_F, MAX_F - DELTA_F)
            CSP_F = Range(MIN_F + DELTA_F, MAX_F)

                    HSP_RANGE = if (isCelsius) HSP_C else HSP_F
            CSP_RANGE = if (isCelsius) CSP_C else CSP_F

            Log.d(TAG, "HSP_RANGE:$HSP_RANGE ")
            Log.d(TAG, "CSP_RANGE:$CSP_RANGE ")

        }
    }


    /**
     * Reads equipmentCommunication from the current data, so d must be that same object, as it is
     * from initData. Example for class 2 with tempSPMin 10: max gives 13.9, which roundTemperature
     * turns into 14.0.
     */
    fun tempSPMinSelector(d: JSONObject): Float {

        var tempSPMin = d.getDouble("tempSPMin").toFloat()
        // equipment communication classes 1 and 2 raise the minimum, whichever is larger
        when (equipmentCommunication) {
                        1 ->  {
                            tempSPMin = Math.max(tempSPMin, 16.0f)
                        }
                        2 -> {
                            tempSPMin = Math.max(tempSPMin, 13.9f)

                        }
                    }

        return roundTemperature(tempSPMin)
    }


    /**
     * Copies only homeId, id and name; model and data remain those of this object.
     */
    fun updateHeader(thermostat: Thermostat) {
        this.homeId = thermostat.homeId
        this.id = thermostat.id
        this.name = thermostat.name
    }


    /**
     * Smallest change of a set point in the display unit: 0.5 in Celsius, 1.0 in Fahrenheit.
     */
    val step: Float
        get() = if (isCelsius) MIN_STEP_C else MIN_STEP_F

    /**
     * Returns the step with a sign, for example -1.0 for s false in Fahrenheit.
     */
    fun signStep(s: Boolean): Float = step * if (s) 1 else -1

    private fun prepareDataMap() {
            try {
                data?.put("commissionStatus", 1)
            } catch (ex: JSONException) {
                Log.e(TAG, "prepareDataMap", ex)
            }

    }

    fun setJsonObj(value: String) {
        val previous = data
        try {
            // Assigning data runs initData before prepareDataMap. Missing keys make getDouble or
            // getInt throw JSONException, which is caught here, and the previous data and its
            // ranges are put back.
            data = Json(value).obj()
            prepareDataMap()
        } catch (ex: JSONException) {
            Log.e(TAG, "setJsonObj", ex)
            data = previous
        }
    }

    /**
     * A null data yields the text null through Kotlin's nullable toString.
     */
    val stringData get() = data.toString()


    /**
     * The getter reads tempIndoor in the display unit and returns 0 when data or the key is
     * missing.
     */
    var temperature: Float = 0f
    get() {
        return readTempIndoor() ?: 0f
    }
        set(value) { field = value }


    /**
     * Maps the stored integer onto Control by its remainder, so 4 gives AWAY. A missing key keeps
     * the last value; a null data throws from requireData, which the JSONException catch does not
     * handle.
     */
    var control: Control = Control.ADJUST
    get() {
     try {
         field = Control.values()[requireData().getInt(CONTROL) % Control.values().size]
     } catch (e:JSONException) {
         Log.e(TAG, "control")
     }

    return field
    }

        set(value) {
            field = value
        }



    /**
     * schedEnabled, geofencingAway and schedOverride read through requireData, so they throw when
     * data is null or the key is missing. Their setters write the key first; schedEnabled and
     * geofencingAway skip the write when data is null, while schedOverride throws.
     */
    var schedEnabled = false
    get() {field = requireData().getBoolean(SCHEDENABLED); return field}
        set(value) {
            data?. put(SCHEDENABLED, value)
            field = value
        }



    var geofencingAway = false
        get() {field = requireData().getBoolean(GEOFENCINGAWAY); return field}
        set(value) {
            data?.put(GEOFENCINGAWAY, value)
            field = value
        }


    var schedOverride = 0
  get() { field = requireData().getInt(SCHEDOVERRIDE); return field }
        set(value) {
            requireData().put(SCHEDOVERRIDE, value)
            field = value
        }


    /**
     * Taken modulo seven, so 9 becomes COOL; if mode cannot be read, the previous value is
     * returned.
     */
    var mode: Mode? = null
        get()  {
            try {
                field = Mode.intToEnum(requireData().getInt("mode"))

        } catch (ex: JSONException) {
            Log.e(TAG, "mode", ex)

        }
    return field
    }
        set(value) {
        field = value
        }

    /**
     * Returns the last successfully read text when statModel is missing; a null data throws from
     * requireData.
     */
    var statModel: String = ""
    get() {
         try {

            field = requireData().getString("statModel")
            } catch (ex: JSONException) {
            Log.e(TAG,"statModel", ex)


        }
        return field
    }
    set(value) {
        field = value
    }


    /**
     * With data null or the key missing, the last value, initially NONE, is returned.
     */
    var equipmentStatus: Equipment = Equipment.NONE
        get() {
            data?.apply {
                try {
                    field = Equipment.intToEnum(getInt("equipmentStatus"))
                } catch (ex: JSONException) {
                    Log.e(TAG, "equipmentStatus", ex)
                }
            }

            return field
        }
        set(value) {
            field = value
        }


    /**
     * A missing key resets the value to 0 rather than keeping the last one; the setter updates
     * data only when it exists.
     */
    var dealerAccess: Int = 0
        get() {
            try {
                data?.let { field = it.getInt("dealerAccess") }
            } catch (ex: JSONException) {
                Log.e(TAG, "NULL!! dealerAccess", ex)
                field = 0
            }
            return field
        }
        set(value) {
            field = value
            data?.put("dealerAccess", value)

        }

    /**
     * Converts the Celsius tempIndoor to the display unit, for example 21.5 becomes 71 in
     * Fahrenheit; null means nothing could be read.
     */
    private fun readTempIndoor(): Float? {
        try {
            return convertToUnit(rawTempIndoor)

        } catch (ex: JSONException) {
            Log.e(TAG, "readTempIndoor ")
        }
        return null
    }



    /**
     * Reads tempIndoor in Celsius from data on every access, returning null for a null data or a
     * missing key.
     */
    var rawTempIndoor : Float? = null
    get() {
        return try {
            data?.getDouble("tempIndoor")?.toFloat()
        } catch (ex: JSONException) {
            Log.e(TAG, "readTempIndoor ")

            null
        }
    }
    set(value) { field = value }


    /**
     * The getter clamps to CSP_C, the Celsius range, whatever the display unit; the setter writes
     * the value unclamped to data and clamps only the backing field, so each read clamps again.
     */
    var rawCspHome : Float? = null
        get() {
            data?.let { field = it.getDouble(CSPHOME).toFloat() }
                return CSP_C.clamp(field)
        }
        set(value) {
            data?.put(CSPHOME, value)
            field = CSP_C.clamp(value)
        }


    /**
     * Schedule, active, away and home raw properties read their key on each access, throwing
     * JSONException if it is missing, and fall back to the last value when data is null.
     */
    var rawCspSched : Float? = null
        get() {
            data?.let { field = it.getDouble(CSPSCHED).toFloat() }
            return field
        }
        set(value) {
            data?.put(CSPSCHED, value)
            field = value
        }


    var rawHspSched : Float? = null
        get() {
            data?.let { field = it.getDouble(HSPSCHED).toFloat() }
            return field
        }
        set(value) {
            data?.put(HSPSCHED, value)
            field = value
        }


    /**
     * Here and in the away and home heating setters, a null value changes only the backing field,
     * and data keeps its previous entry.
     */
    var rawHspActive : Float? = null
        get() {
            data?.let { field = it.getDouble(HSPACTIVE).toFloat() }
            return field
        }
        set(value) {
            if (value != null) {
                data?.put(HSPACTIVE, value)
            }
            field = value
        }


    var rawCspActive : Float? = null
        get() {
            data?.let { field = it.getDouble(CSPACTIVE).toFloat() }
            return field
        }
        set(value) {
            data?.put(CSPACTIVE, value)
            field = value
        }


    /**
     *  Cooling Set Point Sched
     */
    var cspSched : Float = 0f
        /**
         * Cooling Set Point Sched
         */
        get() {
           // Converts the Celsius schedule value to the display unit, or gives 0 when nothing is
           // stored.
           field = convertToUnit(rawCspSched) ?: 0f
            return field
        }
        set(value) {
            // Passes the current heating schedule point so setTempCsp can lower it when the new
            // cooling point comes within delta.
            field = setTempCsp(value, { rawCspSched = it }, hspSched, { rawHspSched = it })
        }

    /**
     *  Heating Set Point Sched
     */
    var hspSched : Float = 0f
        /**
         * Heating Set Point Sched
         */
        get() {
            return convertToUnit(rawHspSched) ?: 0f
        }
        set(value) {
            field = setTempHsp(value, { rawHspSched = it }, cspSched, { rawCspSched = it })
        }


    /**
     *  Heating Set Point Away
     */
    var rawHspApway : Float? = null
        get() {
            data?.let { field = it.getDouble(HSPAWAY).toFloat() }
            return field
        }
        set(value) {
            if (value != null) {
                data?.put(HSPAWAY, value)
            }
            field = value
        }


    /**
     *  Cooling Set Point Away
     */
    var rawCspApway : Float? = null
        get() {
            data?.let { field = it.getDouble(CSPAWAY).toFloat() }
            return field
        }
        set(value) {
            if (value != null) {
                data?.put(CSPAWAY, value)
            }
            field = value
        }

    var hspAway : Float = 0f
        get() {
            // hspAway and cspAway only convert the stored Celsius values; each read takes its
            // value from data, not from an assigned one.
            field = (convertToUnit(rawHspApway) ?: 0f).toFloat()
            return field
        }
        set (value) {
            field = value
        }

    var cspAway : Float = 0f
        get() {
            field = (convertToUnit(rawCspApway) ?: 0f).toFloat()
            return field
        }
        set (value) {
            field = value
        }

    /**
     *  Cooling Set Point Active
     */
    var cspActive : Float = 0f
        /**
         *  Cooling Set Point Active
         */
        get() {
            // Active values are also rounded to 0.5 after conversion, so a Celsius 21.3 shows as
            // 21.5 and a whole Fahrenheit value stays whole.
            field = roundTemperature(convertToUnit(rawCspActive) ?: 0f)
            return field
        }
        set(value) {
            field = setTempCsp(value, {  rawCspActive = it }, hspActive, {  rawHspActive = it })
        }

    /**
     * Clamps and rounds in the display unit, lets fixHsp move the heating point, then stores
     * cooling in Celsius and returns the display value. Example in Fahrenheit, delta 4, heating
     * 69: 71 stays 71, heating is moved to 67 and stored as 19.44, cooling stored as 21.67.
     */
    private fun setTempCsp(
        v: Float,
        rawSet: (Float)->Unit,
        hsp: Float,
        rawHsp: (Float)->Unit
    ):Float {
        val t = CSP_RANGE.clamp(v)
        val r = roundTemperature(t)
        fixHsp(r, hsp, rawHsp)
        rawSet(convertFromUnit(r))
        return r

    }
    /**
     * Mirrors setTempCsp with HSP_RANGE and fixCsp. Example in Celsius, delta 2, cooling 22: 21.2
     * rounds to 21.0, cooling is raised to 23.0, and both are stored unchanged.
     */
    private fun setTempHsp(
        v: Float,
        rawSet: (Float)->Unit,
        csp: Float,
        rawCsp: (Float)->Unit
    ):Float {
        val t = HSP_RANGE.clamp(v)
        val r = roundTemperature(t)
        fixCsp(r, csp, rawCsp)
        rawSet(convertFromUnit(r))
        return r

    }
    /**
     *  Heating Set Point Active
     */

    var hspActive : Float = 0f
        get() {
            return roundTemperature(convertToUnit(rawHspActive) ?: 0f)
        }
        set(value) {
            field = setTempHsp(value, { rawHspActive = it}, cspActive, { rawCspActive = it })
        }

    /**
     * Only lowers heating: with csp 22.5 and delta 2, a heating point above 20.5 becomes 20.5, one
     * at or below it is left alone. Arguments and delta are in the display unit.
     */
    fun fixHsp(csp: Float, hsp: Float, rawHsp: (Float) -> Unit) {
        val newHsp = csp - delta

        if( newHsp < hsp)
            rawHsp(convertFromUnit(newHsp))

    }
    /**
     * Raises cooling to hsp plus delta only when it is lower than that; an equal value is not
     * rewritten.
     */
    fun fixCsp(hsp: Float, csp: Float, rawCsp: (Float) -> Unit) {
        val newCsp = hsp + delta
        if( newCsp > csp )
            rawCsp(convertFromUnit(newCsp))

    }
    /**
     *  Cooling Set Point Home
     */
    var cspHome : Float = 0f
        /**
         *  Cooling Set Point Home
         */
            get() {
                 // Display-unit view of the clamped Celsius home cooling point, or 0 when none is
                 // stored; needs CSP_C from initData.
                 return convertToUnit(rawCspHome) ?: 0f
            }

        set(value) {
            field = setTempCsp(value, { rawCspHome = it }, hspHome, { rawHspHome = it })
        }


    /**
     * Heating Set Point Home
     */
    var rawHspHome: Float? = null
        get() {
            // Clamps to HSP_C in Celsius, so initData must have built HSP_C before any read or
            // write.
            data?.let { field = it.getDouble(HSPHOME).toFloat() }
            return HSP_C.clamp(field)
        }
        set(value) {
            if (value != null) {
                data?.put(HSPHOME, value)
            }

            field = HSP_C.clamp(value)
        }


    var hspHome: Float = 0f
        /**
         * Heating Set Point Home
         */
        get() {
                return convertToUnit(rawHspHome) ?: 0f
        }
        set(value) {
            field = setTempHsp(value, { rawHspHome = it}, cspHome, { rawCspHome = it })

        }

    /**
     * Get value in appropriate unit Fahrenheit or Celsius
     */
    private fun convertToUnit(tmp : Float?): Float? {
        // Fahrenheit results are rounded to whole degrees, so 21.3 Celsius (70.34) becomes 70;
        // Celsius values pass through unrounded.
        return if (tmp == null) null
        else if (!isCelsius) celsiusToFahrenheit(tmp).roundToInt().toFloat()
        else tmp
    }

    /**
     * convert tmp from the display unit to Celsius
     */
    private fun convertFromUnit(tmp: Float): Float {

        // No rounding: 71 Fahrenheit becomes 21.666… Celsius, and the raw setters store that
        // value.
        return if (!isCelsius) fahrenheitToCelsius(tmp) else tmp

    }

    var modeLimit: ModeLimit = ModeLimit.NONE
        get() {
            data?.apply {
                // Taken modulo four, so 5 gives ALL; getInt throws if modeLimit is missing.
                field =  ModeLimit.values()[getInt("modeLimit") % ModeLimit.values().size]
            }
            return field
        }
        set(value) {
            field = value
        }

    var modeEmHeatAvailable = false
        get() {
            data?.apply {
                // This and the next two getters throw JSONException when their key is absent,
                // keeping the last value only when data is null.
                field = data!!.getBoolean("modeEmHeatAvailable")
            }
            return field
        }
        set(value) {
            field = value
        }

    var P1P2EquipmentModeMasterFollowerClass = 0
        get() {
            data?.apply {
                field = data!!.getInt("P1P2EquipmentModeMasterFollowerClass")
            }
            return field
        }
        set(value) {
            field = value
        }

    var equipmentCommunication = 0
        get() {
            data?.apply {
                // Read by tempSPMinSelector during initData, so a missing key aborts that
                // initialization.
                field = data!!.getInt("equipmentCommunication")
            }
            return field
        }
        set(value) {
            field = value
        }


    /**
     * Set by initData to DELTA_C or DELTA_F according to units; while it is 0, fixHsp and fixCsp
     * only stop the points from crossing.
     */
    var delta = 0f

    enum class StatusData {
        EMPTY, THERMOSTAT_OFFLINE, LOADED
    }

    enum class Control {
        ADJUST, AWAY, SCHEDULE
    }

    enum class Mode {
        OFF, HEAT, COOL, AUTO, EMERGENCY_HEAT, FAN, DRY_MODE;

        companion object {
            /**
             * Wraps values of seven or more back into range, so 8 gives HEAT.
             */
            fun intToEnum(i: Int): Mode {
                return values()[i % Mode.values().size]
            }
        }
    }

    enum class Equipment {
        NONE, COOL, OVERCOOL_FOR_DEHUM, HEAT, FAN, IDLE, WAITING_TO_COOL, AUX_HUMIDIFIER, AUX_DEHUMIDIFIER;

        companion object {
            /**
             * Wraps by nine values, so 9 gives NONE and 12 gives HEAT.
             */
            fun intToEnum(i: Int): Equipment {
                return values()[i % values().size]
            }
        }
    }

    enum class ModeLimit {
        NONE, ALL, HEAT_ONLY,COOL_ONLY
    }

    /**
     * Formats with the default locale, so the decimal separator may be a comma; Celsius shows one
     * decimal, Fahrenheit none.
     */
    fun toHumanReadable(tr: Float?): String? {
        return if (tr == null) null
        else if (isCelsius) String.format("%.1f", tr)
        else  String.format("%.0f", tr) //F doesn't need decimal
    }
    /**
     * Differs from toHumanReadable only by rounding Celsius to 0.5 first, so 21.3 shows as 21.5.
     */
    fun toHumanReadableC(tr: Float?): String? {
        return if (tr == null) null
        else if (isCelsius) String.format("%.1f", roundTemperature(tr))
        else  String.format("%.0f", tr) //F doesn't need decimal
    }

    val isOffline: Boolean
        get() = statusOfData == StatusData.THERMOSTAT_OFFLINE

    companion object {
        const val ONEPLUS = "ONEPLUS"

        const val F32 = 32f
        val MIN_STEP_C = 0.5f
        val MIN_STEP_F = 1.0f
    const val TAG = "Thermostat"

        const val UNITS = "units"

        const val  SCHEDENABLED= "schedEnabled"
        const val  GEOFENCINGAWAY = "geofencingAway"
        const val  SCHEDOVERRIDE = "schedOverride"

        const val  CONTROL = "control"
        const val CSPHOME = "cspHome"

        const val HSPHOME = "hspHome"

        const val CSPAWAY = "cspAway"

        const val HSPAWAY = "hspAway"
        const val CSPSCHED = "cspSched"

        const val HSPSCHED = "hspSched"
        const val CSPACTIVE = "cspActive"

        const val HSPACTIVE = "hspActive"


        /**
         * Plain conversions without rounding: 20 C gives 68 F, and 68 F gives 20 C.
         */
        fun celsiusToFahrenheit(celsius: Float): Float = (celsius * 9/5 + F32)

        fun fahrenheitToCelsius(fahrenheit: Float): Float = (fahrenheit - F32) * 5/9

        /**
         * Builds one thermostat per device in the same order, passing locationId as homeId; none
         * has data yet, and an empty list gives an empty result.
         */
        fun convertDeviceToThermostat(list: ArrayList<Device>) : ArrayList<Thermostat> {

            val tList = arrayListOf<Thermostat>()
            for (d in list) {
                tList.add( Thermostat(d.locationId, d.id, d.name,d.model))
            }
            return tList
        }
        /**
         * Rounds to the nearest 0.5; a value exactly halfway, such as 21.25, goes up to 21.5.
         */
        fun roundTemperature(t: Float) : Float = (t / 0.5f).roundToInt() * 0.5f
    }
}
