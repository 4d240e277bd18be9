/*
 * Shows the comfort settings screen and keeps it in step with a ZoneViewModel scoped to this
 * fragment. Two observable flags on the view model control what is visible: controlHumidity shows
 * or hides the target humidity row, and useQuietMode shows or hides the quiet mode start and end
 * rows. Visibility is applied once when the view is created, then kept current by callbacks
 * registered in onResume and removed in onPause. Tapping a quiet mode row opens a TimePickerDialog
 * seeded from the stored time, and onTimeSet uses the startTimeSelection flag to send the chosen
 * time to the matching setter.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.comfort

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TimePicker
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Time
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView
import com.lorravan.daikinonehome.presentation.widgets.DetailedTextView

/**
 * Fragment displaying interplay with [ZoneViewModel] to configure
 * comfort settings
 */
class ComfortFragment : BaseFragment<ZoneViewModel>(), TimePickerDialog.OnTimeSetListener {

    companion object {
        /**
         * Creates a new instance of [ComfortFragment].
         */
        fun newInstance() = ComfortFragment()
    }

    //region Private properties
    private var is24HourFormat: Boolean = false
    /**
     * Records which row opened the current time picker. showTimePicker sets it just before the
     * dialog appears and onTimeSet reads it, so true sends the result to the start time and false
     * sends it to the end time.
     */
    private var startTimeSelection: Boolean = true
    //endregion

    //region Callbacks
    private val controlHumidityChangedCallback: (Boolean) -> Unit = { updateTargetHumidityVisibility(it) }
    /**
     * Both callbacks are kept as fields so that onResume and onPause pass the very same lambda
     * instances to the add and remove extensions.
     */
    private val useQuietModeChangedCallback: (Boolean) -> Unit = { updateUseQuietModeVisibility(it) }
    //endregion

    //region Overrides
    override fun getLayoutId() = R.layout.fragment_comfort
    override fun getTitle(): String = getString(R.string.label_comfort)

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so other fragments that call
     * it the same way get their own instance instead of sharing this one.
     */
    override fun onCreateViewModel() = ViewModelProvider(this).get(ZoneViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Read from the device setting each time the fragment is created. The value decides
        // whether the picker shows a 24-hour clock or an AM/PM clock.
        is24HourFormat = DateFormat.is24HourFormat(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // The change callbacks only report changes made after they are registered, so the current
        // values are applied here to set the starting visibility of the rows.
        updateTargetHumidityVisibility(viewModel.controlHumidity.get())
        updateUseQuietModeVisibility(viewModel.useQuietMode.get())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_info, menu)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // hourOfDay always arrives in the 0–23 range, whatever the display format; for example, 9
        // PM picked on a 12-hour clock arrives as 21.
        if (startTimeSelection) {
            viewModel.onQuiteModeStartTimeChanged(hourOfDay, minute)
        } else {
            viewModel.onQuiteModeEndTimeChanged(hourOfDay, minute)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume rather than onViewCreated, so visibility updates only run while
        // the fragment is resumed and requireView can return its view.
        viewModel.controlHumidity.onChanged(controlHumidityChangedCallback)
        viewModel.useQuietMode.onChanged(useQuietModeChangedCallback)
    }

    override fun onPause() {
        super.onPause()
        viewModel.controlHumidity.removeOnChangedCallback(controlHumidityChangedCallback)
        viewModel.useQuietMode.removeOnChangedCallback(useQuietModeChangedCallback)
    }
    //endregion

    //region Private methods
    /**
     * Assigns [View.OnClickListener] for views for UI interaction
     */
    private fun initListeners() {
        requireView().findViewById<ArrowTextView>(R.id.vTargetHumidity).setOnClickListener {
            openFragment(TargetHumidityFragment.newInstance())
        }
        requireView().findViewById<DetailedTextView>(R.id.vStartTime).setOnClickListener {
            showTimePicker(true, viewModel.quietModeStartTime)
        }
        requireView().findViewById<DetailedTextView>(R.id.vEndTime).setOnClickListener {
            showTimePicker(false, viewModel.quietModeEndTime)
        }
    }

    /**
     * Displays [TimePickerDialog]
     * @param startTime [Boolean] set to true when start time selection dialog is displayed.
     * Otherwise end time selection is displayed
     * @param timeField [ObservableField] containing predetermined start or end time
     */
    private fun showTimePicker(startTime: Boolean, timeField: ObservableField<Time>) {
        // If the stored time is null, no dialog appears and startTimeSelection keeps its previous
        // value.
        timeField.get()?.let {
            startTimeSelection = startTime
            TimePickerDialog(context, this, it.hours, it.minutes, is24HourFormat).show()
        }
    }

    /**
     * Updates visibility state for target humidity view
     * @param controlHumidity [Boolean] current target humidity state
     */
    private fun updateTargetHumidityVisibility(controlHumidity: Boolean) {
        // GONE is used instead of INVISIBLE so a hidden row gives up its space in the layout.
        requireView().findViewById<ArrowTextView>(R.id.vTargetHumidity).visibility =
                if (controlHumidity) View.VISIBLE else View.GONE
    }

    /**
     * Updates visibility state for quiet mode views
     * @param useQuietMode [Boolean] current use quiet mode state
     */
    private fun updateUseQuietModeVisibility(useQuietMode: Boolean) {
        requireView().findViewById<DetailedTextView>(R.id.vStartTime).visibility =
                if (useQuietMode) View.VISIBLE else View.GONE
        requireView().findViewById<DetailedTextView>(R.id.vEndTime).visibility =
                if (useQuietMode) View.VISIBLE else View.GONE
    }
    //endregion
}
