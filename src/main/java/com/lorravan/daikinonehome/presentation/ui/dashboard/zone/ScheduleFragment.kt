/*
 * Shows the zone's weekly schedule on a range chart, with a dropdown to turn the schedule on or
 * off or open the schedule editor. ScheduleConverter turns chart x positions into day, hour and
 * minute. The bottom axis gets time labels and the top axis gets weekday labels. One point marks
 * the current moment at the cached indoor set point. Choosing edit passes the day under the
 * chart's centre, that set point and the chart's bars to EditScheduleActivity, and the events it
 * returns replace the view model's scheduleEvents.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.EditScheduleActivity
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.DayHourMin
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.ScheduleConverter
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownAdapter
import kotlinx.android.synthetic.main.fragment_schedule.*
import java.util.Calendar
import kotlin.math.roundToInt

class ScheduleFragment : BaseFragment<ZoneViewModel>() {

    companion object {
        fun newInstance() = ScheduleFragment()
    }

    private val daysOfWeek by lazy { resources.getStringArray(R.array.days_of_week) }
    private val timeFormat by lazy { android.text.format.DateFormat.getTimeFormat(context) }
    /**
     * Read on first access and then cached for the fragment's lifetime, so later set point changes
     * are not picked up; it falls back to 0 when the temperature or its set point is null.
     */
    private val indoorTemp by lazy { viewModel.temperature.get()?.setPoint?.toFloat() ?: 0f }

    override fun getLayoutId() = R.layout.fragment_schedule
    override fun updateTitle() {
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        initRangeChart()
        initDropdownMenu()
    }

    private fun initRangeChart() {
        vRangeChart.setBottomLabelAdapter { x ->
            val time = ScheduleConverter.fromX(x)
            // Only hour and minute are overwritten, so the calendar keeps today's date and current
            // seconds, and only the time part reaches the locale-aware formatter.
            val calendar = Calendar.getInstance()
            calendar.set(
                Calendar.HOUR_OF_DAY,
                time.hourOfDay
            )
            calendar.set(
                Calendar.MINUTE,
                time.minuteOfHour
            )
            timeFormat.format(calendar.time)
        }
        vRangeChart.setTopLabelAdapter { x ->
            val time = ScheduleConverter.fromX(x)
            // dayOfWeek is used directly as an index into the string array, so it must fall within
            // the array's bounds.
            daysOfWeek[time.dayOfWeek]
        }

        // Rounds to the nearest whole degree, e.g. 21.6 becomes "22°".
        vRangeChart.setPointLabelAdapter { y ->
            "${y.roundToInt()}°"
        }

        vRangeChart.addPoint(
            PointF(
                ScheduleConverter.toX(DayHourMin.now()),
                indoorTemp
            )
        )
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so this is a separate
     * ZoneViewModel instance from the one ZoneFragment holds.
     */
    override fun onCreateViewModel() =
        ViewModelProvider(this).get(
            ZoneViewModel::class.java
        )

    private fun initDropdownMenu() {
        vDropdown.setOnItemSelectedListener { _, itemId, _ ->
            when (itemId) {
                R.id.item_on -> viewModel.isScheduleEnabled.set(true)
                R.id.item_off -> viewModel.isScheduleEnabled.set(false)
                R.id.item_edit_schedule -> {
                    // The edited day is the one under the middle of the chart's visible area,
                    // which is not necessarily today.
                    val day = ScheduleConverter.fromX(vRangeChart.viewport.centerX()).dayOfWeek
                    EditScheduleActivity.start(
                        this,
                        day,
                        indoorTemp,
                        vRangeChart.bars
                    )
                }
            }
        }
        vDropdown.setBaseTitle(R.string.title_schedule)
        val adapter = DropdownAdapter.Builder()
            .addRadioItem(R.id.item_on, getString(R.string.label_on))
            .addRadioItem(R.id.item_off, getString(R.string.label_off))
            .addLabelItem(
                R.id.item_edit_schedule,
                getString(R.string.edit_schedule),
                R.drawable.ic_forward
            )
            .addEmptyItem()
            .addLabelItem(
                R.id.item_learn_more,
                getString(R.string.learn_more),
                R.drawable.ic_info
            )
            .build()

        vDropdown.setAdapter(adapter)
        // Position of the "on" / "off" radio item in the adapter
        vDropdown.setSelectedItem(if (viewModel.isScheduleEnabled.get()) 0 else 1)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The list is replaced only when the editor finishes with RESULT_OK and data; if the
        // events extra is missing, the elvis return runs after clear, which leaves the list empty.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.scheduleEvents.clear()
            viewModel.scheduleEvents.addAll(
                data.getParcelableArrayListExtra("com.lorravan.daikinonehome.extra.EVENTS") ?: return
            )
        }
    }
}
