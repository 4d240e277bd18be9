/*
 * Shows the week's schedule bars on a RangeChart backed by the shared ScheduleViewModel, and keeps
 * a day-of-week dropdown and the chart viewport pointing at the same day. Chart x values go
 * through ScheduleConverter to get the day, hour and minute used for labels and day selection.
 * Dragging a bar writes its new position into viewModel.events and re-sorts them by x. The add,
 * edit and copy actions open child screens that share the same activity-scoped ViewModel. Done
 * sends the chart's bars back to the activity as its result.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.schedule

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.DayHourMin
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.ScheduleConverter
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownAdapter
import com.lorravan.daikinonehome.presentation.widgets.dropdown.models.LabelItem
import kotlinx.android.synthetic.main.fragment_edit_schedule.*
import java.util.Calendar
import kotlin.math.roundToInt

class EditScheduleFragment : BaseFragment<ScheduleViewModel>() {

    private val daysOfWeek by lazy { resources.getStringArray(R.array.days_of_week) }
    private val noon by lazy { resources.getString(R.string.label_noon) }
    private val dateFormat by lazy { android.text.format.DateFormat.getTimeFormat(context) }
    /**
     * One Calendar is reused for every bottom label, and only its hour and minute are set, because
     * only the time is formatted.
     */
    private val calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRangeChart()
        initDaysOfWeek()

        vAddEvent.setOnClickListener {
            viewModel.resetEvent()
            openFragment(AddEventFragment.newInstance())
        }

        vEditEvent.setOnClickListener {
            // The edit button picks the last event whose x is at or before the viewport centre,
            // which is the event in effect at that time. This depends on events staying sorted by
            // x, and nothing opens if the centre lies before the first event.
            val centerX = vRangeChart.viewport.centerX()
            val index = viewModel.events.indexOfLast {
                it.x <= centerX
            }
            if (index != -1) {
                viewModel.setEvent(index)
                openFragment(EditEventFragment.newInstance(index))
            }
        }

        vCopyDay.setOnClickListener {
            viewModel.copyDays.clear()
            showDialogFragment(CopyDayFragment.newInstance())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
    }

    /**
     * Done returns vRangeChart.bars rather than viewModel.events, then closes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == R.id.action_done) {
        Intent().apply {
            putParcelableArrayListExtra(EditScheduleActivity.EXTRA_EVENTS, vRangeChart.bars)
        }.let {
            activity?.setResult(Activity.RESULT_OK, it)
        }
        activity?.finish()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    private fun initRangeChart() {
        vRangeChart.bottomLabelAdapter = { value ->
            ScheduleConverter.fromX(value).run {
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                calendar[Calendar.MINUTE] = minuteOfHour
                dateFormat.format(calendar.time)
            }
        }
        vRangeChart.topLabelAdapter = { value ->
            ScheduleConverter.fromX(value).run {
                // Top labels show the day name on midnight ticks and the noon label on every other
                // tick.
                if (hourOfDay == 0) {
                    daysOfWeek[dayOfWeek]
                } else {
                    noon
                }
            }
        }
        vRangeChart.pointLabelAdapter = { value -> "${value.roundToInt()}\u00b0" }
        // The chart starts at viewModel.eventX, so the viewport returns to that position when the
        // view is rebuilt.
        vRangeChart.scrollTo(viewModel.eventX, 0f)
        vRangeChart.onViewportListener = { _, viewport ->
            vDaysOfWeek?.run {
                vDaysOfWeek.selectedItemPosition.let { selectedPosition ->
                    val dayOfWeek = ScheduleConverter.fromX(viewport.centerX()).dayOfWeek
                    // The dropdown is updated only when its day differs. This stops its selection
                    // listener from scrolling the chart back and forming a loop.
                    if (selectedPosition != dayOfWeek) {
                        viewModel.dayOfWeek = dayOfWeek
                        vDaysOfWeek.setSelectedItem(dayOfWeek)
                    }
                }
            }
        }
        // Re-sorting keeps events ordered by x for the edit button's indexOfLast lookup. A single
        // event needs no sort.
        vRangeChart.onBarChangeListener = { _, i, x, minY, maxY ->
            viewModel.events[i].x = x
            viewModel.events[i].minY = minY
            viewModel.events[i].maxY = maxY
            viewModel.events.run {
                if (size > 1) {
                    sortBy { it.x }
                }
            }
        }
        vRangeChart.onDoubleTapListener = { _, i ->
            viewModel.setEvent(i)
            openFragment(EditEventFragment.newInstance(i))
        }
        // Marks the current indoor temperature at the x for the present day and time.
        vRangeChart.addPoint(PointF(ScheduleConverter.toX(DayHourMin.now()), viewModel.indoorTemp))
    }

    private fun initDaysOfWeek() {
        vDaysOfWeek.setAdapter(DropdownAdapter(daysOfWeek.map { LabelItem(0, it) }))
        vDaysOfWeek.setSelectedItem(viewModel.dayOfWeek)
        vDaysOfWeek.setOnItemSelectedListener { position, _, _ ->
            vRangeChart?.run {
                val dayOfWeek = ScheduleConverter.fromX(vRangeChart.viewport.centerX()).dayOfWeek
                // Scrolls only when the chart centre is on a different day from the one selected.
                // A selection made by the viewport listener already matches, so it does not
                // scroll.
                if (dayOfWeek != position) {
                    viewModel.dayOfWeek = position
                    // The scroll target is the x of a DayHourMin built with only the chosen day
                    // set.
                    vRangeChart.smoothScrollTo(ScheduleConverter.toX(DayHourMin(dayOfWeek = position)), 0f)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so this is the same instance EditScheduleActivity filled from its
     * intent.
     */
    override fun onCreateViewModel(): ScheduleViewModel = ViewModelProvider(requireActivity()).get(ScheduleViewModel::class.java)

    override fun getTitle(): String = getString(R.string.edit_schedule)

    override fun getLayoutId(): Int = R.layout.fragment_edit_schedule

    companion object {

        fun newInstance() = EditScheduleFragment()
    }
}
