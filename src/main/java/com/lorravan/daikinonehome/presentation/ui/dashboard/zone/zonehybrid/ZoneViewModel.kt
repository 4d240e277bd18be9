/*
 * Holds the observable state of a zone dashboard: system mode, comfort range, temperature,
 * humidity range, fan speed, air circulation and quiet-mode times, schedule bars and air-quality
 * figures. Most of these start from fixed or random values. UI handlers write straight into the
 * fields, but onSystemModeChanged first resets the comfort range and temperature for the new mode.
 * As a ThermostatCallback it turns responses whose status is -1 into timeout flags.
 * fetchIndoorTemperature picks the current thermostat from the list set by
 * fetchThermostatsInSameHomeAs, then loads a temperature through the session's thermostat service.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.AirQualityData
import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.domain.models.DeviceResponse
import com.lorravan.daikinonehome.domain.models.Temperature
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.models.Time
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatCallback
import com.lorravan.daikinonehome.domain.utils.Logger
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.systemmode.SystemMode
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation.CirculateAirMode
import com.lorravan.daikinonehome.presentation.widgets.RangeChart.Bar
import com.lorravan.daikinonehome.presentation.widgets.RangeChart.BarType
import java.util.concurrent.ThreadLocalRandom

/**
 * Class ZoneViewModel.
 */
class ZoneViewModel(application: Application) : ObservableViewModel(application), ThermostatCallback {
  val systemMode = ObservableField(SystemMode.COOL)
  val thermostats = ObservableField<List<Thermostat>>()
  val currentThermostat = ObservableField<Thermostat>()
  /**
   * Random starting reading from 50 to 89, since the upper bound of nextInt(origin, bound) is
   * exclusive.
   */
  private val tmp = Temperature(ThreadLocalRandom.current().nextInt(50, 90), "using adjust settings")
  val temperature = ObservableField(tmp)
  val comfortMinValue = ObservableInt(65)
  val comfortMaxValue = ObservableInt(80)
  val isAdjustEnabled = ObservableBoolean(false)
  val isAwayEnabled = ObservableBoolean(false)
  val isScheduleEnabled = ObservableBoolean(false)
  val scheduleEvents = ObservableArrayList<Bar>()
  val isTemperatureEnabled = ObservableBoolean(true)
  val isHumidityEnabled = ObservableBoolean(true)
  /**
   * Read from resources at construction; fanSpeed starts at the first entry, so the array must not
   * be empty, and fanSpeedIndex depends on its order.
   */
  private val fanSpeeds: Array<String> = resources.getStringArray(R.array.fan_speeds)
  val circulateAirMode = ObservableField(CirculateAirMode.OFF)
  val circulateAirStartTime = ObservableField(Time(15, 30))
  val circulateAirEndTime = ObservableField(Time(16, 30))
  val circulateAirDuration = ObservableField("")
  val oneCleanMode = ObservableBoolean(true)
  val fanSpeed = ObservableField(fanSpeeds[0])
  val minHumidity = ObservableInt(45)
  val maxHumidity = ObservableInt(55)
  // The stored value is ignored; the getter always reports the current humidity range.
  var targetHumidityInterval: String = ""
    get() = "${minHumidity.get()}% - ${maxHumidity.get()}%"

  val useDemandResponse = ObservableBoolean(true)
  val airQualityData = ObservableField(AirQualityData(
      AirQualityData.AirQuality(65, 80, 57, ""),
      AirQualityData.AirQuality(133, 60, 29,
          "Members of sensitive groups may\nexperience health effects. The general public is not likely to be \naffected.")))
  val controlHumidity = ObservableBoolean(true)
  val useQuietMode = ObservableBoolean(true)
  val quietModeStartTime = ObservableField(Time(21, 30))
  /**
   * The end time is before the start time, so the default quiet window runs across midnight.
   */
  val quietModeEndTime = ObservableField(Time(6, 30))
  val deviceCreatedTimeout = ObservableBoolean(false)
  val deviceDeletedTimeout = ObservableBoolean(false)
  val deviceRetrievedTimeout = ObservableBoolean(false)

  /**
   * The getter gives -1 if fanSpeed holds a string that is not in the array. The setter throws for
   * an index outside the array, and index 1 selects the second entry.
   */
  var fanSpeedIndex: Int
    get() = fanSpeeds.indexOf(fanSpeed.get())
    set(index) = fanSpeed.set(fanSpeeds[index])

  init {
    // Fixed sample schedule: five DATA bars and one GAP bar labelled "OFF".
    scheduleEvents.addAll(listOf(Bar(2f, 68f, 72f, "1st", BarType.DATA),
                                 Bar(54f, 54f, 60f, "2nd", BarType.DATA),
                                 Bar(28f, 50f, 80f, "3rd", BarType.DATA),
                                 Bar(144f, 50f, 90f, "OFF", BarType.GAP),
                                 Bar(100f, 50f, 60f, "4th", BarType.DATA),
                                 Bar(70.25f, 50f, 70f, "5th", BarType.DATA)))

  }

  fun onSystemModeChanged(systemMode: SystemMode) {
    // Comfort range and temperature change before the mode, so by the time systemMode observers
    // are notified those values already match the new mode.
    setTemporaryTemperature(systemMode)
    this.systemMode.set(systemMode)
  }

  override fun onDeviceCreated(createDeviceResponse: CreateDeviceResponse) {
    // Only a status of -1 counts as a timeout; other statuses leave the flag as it was, and no
    // code here resets it.
    if (createDeviceResponse.statusId == -1) {
      deviceCreatedTimeout.set(true)
    }
  }

  override fun onDevicesDeleted(createDeviceResponse: CreateDeviceResponse) {
    if (createDeviceResponse.statusId == -1) {
      deviceDeletedTimeout.set(true)
    }
  }

  override fun onDeviceRetrieved(deviceResponse: DeviceResponse) {
    if (deviceResponse.statusCode == -1) {
      deviceRetrievedTimeout.set(true)
    }
  }

  fun fetchThermostatsInSameHomeAs(thermostat: Thermostat) {
    currentThermostat.set(thermostat)
    // The list is taken whole from Domain.config; the argument only sets currentThermostat.
    thermostats.set(Domain.config.thermostatList)
  }

  private fun setTemporaryTemperature(systemMode: SystemMode) {
    when (systemMode) {
      SystemMode.AUTO -> {
        comfortMinValue.set(65)
        comfortMaxValue.set(80)
        // AUTO picks a random reading from 40 to 89, while COOL and HEAT use fixed values. Any
        // other mode leaves range and temperature unchanged.
        temperature.set(Temperature(ThreadLocalRandom.current().nextInt(40, 90), "using adjust settings"))
      }
      SystemMode.COOL -> {
        comfortMinValue.set(62)
        comfortMaxValue.set(75)
        temperature.set(Temperature(83, "using adjust settings"))
      }
      SystemMode.HEAT -> {
        comfortMinValue.set(72)
        comfortMaxValue.set(80)
        temperature.set(Temperature(67, "using adjust settings"))
      }
      else -> {
      }
    }
  }

  fun fetchIndoorTemperature(thermostatId: String) {
    // An id equal to the string "-1L" returns before anything changes.
    if (thermostatId == "-1L")
      return

    // Becomes null when no list has been set or no thermostat has a matching id.
    currentThermostat.set(this.thermostats.get()?.find {  it.id == thermostatId })
    // The request passes a fixed 1 rather than thermostatId, and it is skipped when the session or
    // service is null. Failures are only logged, so the old temperature stays.
    Domain.session?.thermostatService?.getIndoorTemperature(1)?.let {
      asyncLoading(it)
          .subscribe(
              { temperature.set(it) },
              { Logger.e(TAG, "fetchIndoorTemperature", it) })
    }
  }

  fun onCirculateAirModeChanged(circulateAirMode: CirculateAirMode) {
    this.circulateAirMode.set(circulateAirMode)
  }

  /**
   * Hours and minutes are stored without range checks; the same holds for the other time handlers.
   */
  fun onCirculateAirStartTimeChanged(hours: Int, minutes: Int) {
    circulateAirStartTime.set(Time(hours, minutes))
  }

  fun onCirculateAirEndTimeChanged(hours: Int, minutes: Int) {
    circulateAirEndTime.set(Time(hours, minutes))
  }

  fun onQuiteModeStartTimeChanged(hours: Int, minutes: Int) {
    quietModeStartTime.set(Time(hours, minutes))
  }

  fun onQuiteModeEndTimeChanged(hours: Int, minutes: Int) {
    quietModeEndTime.set(Time(hours, minutes))
  }

  /**
   * Returns the same fixed text whatever thermostat is current.
   */
  fun getThermostatModel(): String = "Daikin IEQ-2018\n100-789-356-IEQ451\nMAC address: 50:01:04:7f:c0:fe"

  /**
   * There is no check that min is at most max; 40 and 60 make targetHumidityInterval read "40% -
   * 60%".
   */
  fun setTargetHumidity(minValue: Int, maxValue: Int) {
    minHumidity.set(minValue)
    maxHumidity.set(maxValue)
  }

  /**
   * Empty body: unauthorized notices change no state in this model.
   */
  override fun thermostatClientUnauthorizedCallback(auth: Boolean) {

  }

  companion object {
    private const val TAG = "ZoneViewModel"
  }
}
