/*
 * Lets the user pick the air circulation mode and, for a schedule, its start time, end time and
 * duration. It shares the activity-scoped view model with DurationFragment, so a choice made on
 * either screen is seen by both. On view creation the radio group is first set from the stored
 * mode and only then given its listener. A single time picker callback serves both the start and
 * end rows, and a flag records which row opened it. The schedule rows are shown only while the
 * mode is SCHEDULE.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.RadioGroup
import android.widget.TimePicker
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Time
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView
import com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton
import com.lorravan.daikinonehome.presentation.widgets.DetailedTextView

/**
 * Screen with 'Circulate air' menu.
 */

class CirculateAirFragment : BaseFragment<ZoneViewModel>(), TimePickerDialog.OnTimeSetListener {

    companion object {
        fun newInstance() = CirculateAirFragment()
    }

    /**
     * Read from the device setting once in onCreate and passed to every time picker.
     */
    private var is24HourFormat: Boolean = false
    /**
     * Set just before each dialog is shown so onTimeSet knows whether the result is the start or
     * the end time.
     */
    private var startTimeSelection: Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_circulate_air

    override fun getTitle(): String = getString(R.string.title_circulate_air)

    override fun onCreateViewModel(): ZoneViewModel =
        ViewModelProvider(requireActivity()).get(ZoneViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        is24HourFormat = DateFormat.is24HourFormat(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listeners are attached, so checking the stored mode does not send a mode
        // change back to the view model.
        bindCirculateAirMode()

        initListeners()
    }

    /**
     * Routes the picked time by the flag, e.g. tapping the end time row and picking 18:30 calls
     * onCirculateAirEndTimeChanged(18, 30).
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        if (startTimeSelection) {
            viewModel.onCirculateAirStartTimeChanged(hourOfDay, minute)
        } else {
            viewModel.onCirculateAirEndTimeChanged(hourOfDay, minute)
        }
    }

    private fun bindCirculateAirMode() {
        // A null mode checks no button and skips updateUi, so the schedule rows keep the
        // visibility the layout gives them.
        viewModel.circulateAirMode.get()?.let {
            when(it) {
                CirculateAirMode.ON -> requireView().findViewById<DecoratedRadioButton>(R.id.vAlwaysOn)
                CirculateAirMode.SCHEDULE -> requireView().findViewById<DecoratedRadioButton>(R.id.vOnSchedule)
                else -> requireView().findViewById<DecoratedRadioButton>(R.id.vOff)
            }.isChecked = true

            updateUi(it)
        }
    }

    private fun initListeners() {

        // Duration opens as a new screen, while start and end open a time picker seeded from the
        // stored time.
        initCirculateAirModeListener()

        requireView().findViewById<ArrowTextView>(R.id.vDuration).setOnClickListener {
            openFragment(DurationFragment.newInstance())
        }

        requireView().findViewById<DetailedTextView>(R.id.vStartTime).setOnClickListener {
            showTimePicker(true, viewModel.circulateAirStartTime)
        }

        requireView().findViewById<DetailedTextView>(R.id.vEndTime).setOnClickListener {
            showTimePicker(false, viewModel.circulateAirEndTime)
        }
    }

    private fun initCirculateAirModeListener() {
        requireView().findViewById<RadioGroup>(R.id.vCirculateAirGroup).setOnCheckedChangeListener { _, checkedId ->
            val circulateAirMode = when(checkedId) {
                // Any other id, including the cleared state, is treated as OFF.
                R.id.vAlwaysOn -> CirculateAirMode.ON
                R.id.vOnSchedule -> CirculateAirMode.SCHEDULE
                else -> CirculateAirMode.OFF
            }

            // set circulate air mode to viewmodel
            viewModel.onCirculateAirModeChanged(circulateAirMode)

            updateUi(circulateAirMode)
        }
    }

    /**
     * Does nothing when the stored time is null; otherwise the dialog opens at the stored hours
     * and minutes.
     */
    private fun showTimePicker(isStartTime: Boolean, observableField: ObservableField<Time>) {
        observableField.get()?.let {
            startTimeSelection = isStartTime
            TimePickerDialog(context, this, it.hours, it.minutes, is24HourFormat).show()
        }
    }

    /**
     * SCHEDULE shows the start, end and duration rows; ON and OFF hide them with GONE so they take
     * no space.
     */
    private fun updateUi(circulateAirMode: CirculateAirMode) {
        val visibility = if (circulateAirMode == CirculateAirMode.SCHEDULE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        requireView().findViewById<DetailedTextView>(R.id.vStartTime).visibility = visibility
        requireView().findViewById<DetailedTextView>(R.id.vEndTime).visibility = visibility
        requireView().findViewById<ArrowTextView>(R.id.vDuration).visibility = visibility
    }
}
