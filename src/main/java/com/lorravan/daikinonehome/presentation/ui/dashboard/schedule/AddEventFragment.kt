/*
 * Screen for creating a schedule event on top of ScheduleEventFragment, which supplies viewModel,
 * timeDialog, openFragment, showDialogFragment and backPressed. Each row opens an editor that
 * writes into the shared view model: a time dialog, a temperature screen or an action chooser. The
 * add button commits everything with addEvent and then leaves.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.schedule

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.EventAction
import com.lorravan.daikinonehome.presentation.ui.dialog.SingleChoiceDialogFragment
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

class AddEventFragment : ScheduleEventFragment() {

    override fun getLayoutId(): Int =
        R.layout.fragment_add_event

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ArrowTextView>(R.id.vTime).setOnClickListener {
            // Preloads the dialog with the view model's current time so it opens on the last
            // chosen value.
            timeDialog.updateTime(viewModel.hourOfDay, viewModel.minuteOfHour)
            timeDialog.show()
        }

        requireView().findViewById<ArrowTextView>(R.id.vTemperature).setOnClickListener {
            openFragment(SetTemperatureFragment.newInstance())
        }

        requireView().findViewById<ArrowTextView>(R.id.vAction).setOnClickListener {
            SingleChoiceDialogFragment.newInstance(
                R.string.dialog_title_event_action,
                R.array.event_actions,
                viewModel.action.ordinal
            ).apply {
                // which is a position in the event_actions array mapped to EventAction by ordinal,
                // so the array order must match the enum order, as the initial selection also
                // assumes.
                setOkCallback { which -> viewModel.action = EventAction.values()[which] }
            }.run {
                showDialogFragment(this)
            }
        }

        requireView().findViewById<Button>(R.id.vAddEvent).setOnClickListener {
            // Commits before backPressed closes the screen.
            viewModel.addEvent()
            backPressed()
        }
    }

    override fun getTitle(): String {
        return getString(R.string.button_add_event)
    }

    companion object {
        fun newInstance() = AddEventFragment()
    }
}
