/*
 * Defines the base for schedule event screens, which share one ScheduleViewModel scoped to the
 * hosting activity so edits survive moving between fragments. It shows a close menu and offers a
 * time picker dialog. Times chosen in that dialog are written straight into the view model's hour
 * and minute, which in turn drive the event's position on the chart.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.schedule

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuInflater
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment

abstract class ScheduleEventFragment : BaseFragment<ScheduleViewModel>(),
    TimePickerDialog.OnTimeSetListener {

    ///////////////////////////////////////////////////////////////////////////
    // VIEWMODEL

    override fun onCreateViewModel() = ViewModelProvider(requireActivity()).get(ScheduleViewModel::class.java)

    ///////////////////////////////////////////////////////////////////////////
    // DIALOGS

    protected val timeDialog by lazy {
        // Built lazily, so the picker starts at the view model's hour and minute as they are on
        // first access, not when the fragment is created.
        TimePickerDialog(
            context,
            this,
            viewModel.hourOfDay,
            viewModel.minuteOfHour,
            DateFormat.is24HourFormat(activity)
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // SETUP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and the close menu is shown.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.menu_close, menu)

    ///////////////////////////////////////////////////////////////////////////
    // EVENTS

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Setting these fires formattedTime change notifications, so bound time labels update
        // without further calls.
        viewModel.hourOfDay = hourOfDay
        viewModel.minuteOfHour = minute
    }

}
