/*
 * Screen for changing or deleting an existing schedule event, chosen by an index passed in its
 * arguments. It shares the time, temperature and action editors with the add screen through
 * ScheduleEventFragment's view model and dialogs. Saving calls editEvent with the index. Deleting
 * first asks for confirmation, then calls deleteEvent. Both paths end with backPressed, so the
 * screen closes only after the view model has changed.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.schedule

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.EventAction
import com.lorravan.daikinonehome.presentation.ui.dialog.ConfirmDialogFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.SingleChoiceDialogFragment
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView
import com.lorravan.daikinonehome.presentation.widgets.DecoratedTextView

class EditEventFragment : ScheduleEventFragment() {

    /**
     * Read once on first use; missing arguments or a missing key both give 0, the first event.
     */
    private val eventIndex: Int by lazy { arguments?.getInt(ARG_EVENT_INDEX) ?: 0 }

    override fun getLayoutId(): Int =
        R.layout.fragment_edit_event

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ArrowTextView>(R.id.vTime).setOnClickListener {
            // Opens on the event's current time, which the view model holds.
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
                // The chooser's position maps to EventAction by ordinal, so the event_actions
                // array must follow the enum order.
                setOkCallback { which -> viewModel.action = EventAction.values()[which] }
            }.run {
                showDialogFragment(this)
            }
        }

        requireView().findViewById<Button>(R.id.vSaveEvent).setOnClickListener {
            // Writes the edited fields back to the event at eventIndex before closing.
            viewModel.editEvent(eventIndex)
            backPressed()
        }

        requireView().findViewById<DecoratedTextView>(R.id.vDeleteEvent).setOnClickListener {
            ConfirmDialogFragment.newInstance(
                R.string.dialog_title_delete_event,
                R.string.dialog_message_delete_event
            ).apply {
                // Deletion and leaving the screen both happen only when the OK callback fires.
                setOkCallback {
                    viewModel.deleteEvent(eventIndex)
                    backPressed()
                }
            }.run {
                showDialogFragment(this)
            }
        }
    }

    override fun getTitle(): String {
        return getString(R.string.button_edit_event)
    }

    companion object {
        private const val ARG_EVENT_INDEX = "eventIndex"

        /**
         * Only this factory supplies the index; an instance created any other way edits event 0.
         */
        fun newInstance(eventIndex: Int): EditEventFragment {
            return EditEventFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_EVENT_INDEX, eventIndex)
                }
            }
        }
    }
}
