/*
 * Bottom sheet for pasting copied schedule events into other days. It inflates a data-bound layout
 * and binds the activity-scoped ScheduleViewModel to it. Every way out clears copyDays so the next
 * session starts empty: the cancel button, the paste button, and cancelling the sheet by back
 * press or an outside tap.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.schedule

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.lorravan.daikinonehome.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CopyDayFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ViewDataBinding
    /**
     * Shared with the activity and its other schedule screens, not owned by this sheet; it is
     * assigned in onViewCreated.
     */
    private lateinit var viewModel: ScheduleViewModel

    companion object {
        fun newInstance() = CopyDayFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be set here, because onCreateViewModel uses it in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_copy_day, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreateViewModel()

        requireView().findViewById<Button>(R.id.vCancel).setOnClickListener {
            viewModel.copyDays.clear()
            dismiss()
        }
        requireView().findViewById<Button>(R.id.vPaste).setOnClickListener {
            // copyEvents runs before copyDays is cleared, so the selection is still present while
            // copying.
            viewModel.copyEvents()
            viewModel.copyDays.clear()
            dismiss()
        }
    }

    /**
     * Cancelling by back press or an outside tap skips both buttons, so the selection is cleared
     * here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.copyDays.clear()
    }

    /**
     * Scoped to requireActivity(), so it returns the same instance the other schedule screens use.
     */
    private fun onCreateViewModel() {
        // The activity's view model, which holds the events being edited.
        ViewModelProvider(requireActivity()).get(ScheduleViewModel::class.java).also { mainViewModel ->
            viewModel = mainViewModel
            // Data binding variable id of the layout's view model
            binding.setVariable(24, viewModel)
        }
    }
}
