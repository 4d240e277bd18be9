/*
 * Holds the weekly schedule as chart bars sorted by x, plus the fields of the event being edited.
 * Day, hour and minute make up eventX through ScheduleConverter, so adding or editing builds a bar
 * from the current fields, then resorts and resets them. setEvent goes the other way, loading a
 * bar back into the fields. copyEvents copies the current day's bars onto each day checked in
 * copyDays. Bindable getters format these fields for display, and the setters notify them.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.schedule

import android.app.Application
import android.text.format.DateFormat
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableArrayMap
import com.lorravan.daikinonehome.BR
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.DayHourMin
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.EventAction
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.ScheduleConverter
import com.lorravan.daikinonehome.presentation.widgets.RangeChart
import java.util.Calendar

class ScheduleViewModel(application: Application) : ObservableViewModel(application) {

    private val dateFormat = DateFormat.getTimeFormat(context)
    /**
     * Indexed by EventAction ordinal in actionName, so its order must match the enum's order.
     */
    private val actions = resources.getStringArray(R.array.event_actions)
    /**
     * Indexed directly by dayOfWeek, so dayOfWeek must stay within this array's bounds.
     */
    private val daysOfWeek = resources.getStringArray(R.array.days_of_week)

    /**
     * Kept sorted by x after every add, edit and copy; list positions are the indexes passed to
     * editEvent, setEvent and deleteEvent.
     */
    val events = ObservableArrayList<RangeChart.Bar>()

    var eventName = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.eventName)
        }

    var indoorTemp = 68f

    var minTemp = 60f
        set(value) {
            field = value
            notifyPropertyChanged(BR.formattedTemp)
        }

    var maxTemp = 80f
        set(value) {
            field = value
            notifyPropertyChanged(BR.formattedTemp)
        }

    @get:Bindable
    var action = EventAction.SET_TEMPERATURE
        set(value) {
            field = value
            notifyPropertyChanged(BR.action)
            notifyPropertyChanged(BR.actionName)
        }

    fun addEvent() {
        // eventX is computed from the current dayOfWeek, hourOfDay and minuteOfHour at this point.
        events += RangeChart.Bar(eventX, minTemp, maxTemp, eventName, action.barType)
        // Sorting can move the new bar, so indexes held before this call may no longer point to
        // the same event.
        if (events.size > 1) events.sortBy { it.x }
        // dayOfWeek is not reset, so the next event starts on the same day.
        resetEvent()
    }

    fun editEvent(index: Int) {
        events[index] = RangeChart.Bar(eventX, minTemp, maxTemp, eventName, action.barType)
        if (events.size > 1) events.sortBy { it.x }
        resetEvent()
    }

    fun deleteEvent(index: Int) {
        events.removeAt(index)
        resetEvent()
    }

    fun resetEvent() {
        eventName = ""
        hourOfDay = 0
        minuteOfHour = 0
        minTemp = 60f
        maxTemp = 80f
        action = EventAction.SET_TEMPERATURE
    }

    /**
     * Assigning eventX splits the bar's x back into dayOfWeek, hourOfDay and minuteOfHour through
     * its setter.
     */
    fun setEvent(index: Int) {
        val event = events[index]
        eventName = event.label
        eventX = event.x
        minTemp = event.minY
        maxTemp = event.maxY
        action = EventAction.of(event.type)
    }

    // Copy Events

    val copyDays = ObservableArrayMap<Int, Boolean>()

    fun copyEvents() {
        if (copyDays.containsValue(true)) {
            // The current day spans x from the start of dayOfWeek up to, but not including, the
            // start of the next day.
            val startX = ScheduleConverter.toX(DayHourMin(dayOfWeek))
            val endX = ScheduleConverter.toX(DayHourMin(dayOfWeek + 1))
            val copyEvents = events
                .filter { startX <= it.x && it.x < endX }
                .map { it.copy(x = it.x - startX) }
            copyDays.forEach { (copyDay, copy) ->
                if (copy) {
                    val dayStartX = ScheduleConverter.toX(DayHourMin(copyDay))
                    val dayEndX = ScheduleConverter.toX(DayHourMin(copyDay + 1))
                    // The target day's own events are replaced, not merged with the copies.
                    events.removeAll { dayStartX <= it.x && it.x < dayEndX }
                    events += copyEvents.map { it.copy(x = it.x + dayStartX) }
                    if (events.size > 1) events.sortBy { it.x }
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // CALENDAR

    var dayOfWeek = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.dayName)
        }

    var hourOfDay = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.formattedTime)
        }

    var minuteOfHour = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.formattedTime)
        }

    /**
     * The getter always recomputes from day, hour and minute; the setter only serves to split an x
     * value into those three fields.
     */
    var eventX: Float = 0f
        get() = ScheduleConverter.toX(DayHourMin(dayOfWeek, hourOfDay, minuteOfHour))
        set(value) {
            // Each assignment below fires its own change notification.
            field = value
            val date = ScheduleConverter.fromX(field)
            dayOfWeek = date.dayOfWeek
            hourOfDay = date.hourOfDay
            minuteOfHour = date.minuteOfHour
        }

    ///////////////////////////////////////////////////////////////////////////
    // CALCULATED FIELDS

    @get:Bindable
    val dayName get() = daysOfWeek[dayOfWeek]

    @get:Bindable
    val formattedTime
        get() = Calendar.getInstance()
            .also { calendar ->
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                // Only hour and minute are set, so the formatted time ignores the calendar's date
                // and uses the locale's time format.
                calendar[Calendar.MINUTE] = minuteOfHour
            }
            .let { dateFormat.format(it.time) }

    /**
     * toInt truncates, so a minTemp of 68.7 and a maxTemp of 80 display as "68° / 80°".
     */
    @get:Bindable
    @Suppress("SpellCheckingInspection")
    val formattedTemp get() = "${minTemp.toInt()}° / ${maxTemp.toInt()}°"

    @get:Bindable
    val actionName get() = actions[action.ordinal]

}
