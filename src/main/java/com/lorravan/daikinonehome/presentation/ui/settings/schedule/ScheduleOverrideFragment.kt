/*
 * Lets the user pick one schedule override from a string-array resource. The chosen index is
 * stored in the SettingsViewModel, which is taken from the activity, so other settings screens in
 * that activity see the same instance. A tap saves the index and then calls handleBackPressed.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.schedule

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProviders
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel
import kotlinx.android.synthetic.main.fragment_schedule_override.*

class ScheduleOverrideFragment : BaseFragment<SettingsViewModel>() {

    companion object {
        fun newInstance() = ScheduleOverrideFragment()
    }

    override fun onCreateViewModel(): SettingsViewModel {
        // activity!! throws if the fragment is not attached. The activity scope is what lets the
        // chosen index outlive this screen.
        return ViewModelProviders.of(activity!!).get(SettingsViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_schedule_override

    override fun getTitle(): String =
        getString(R.string.title_schedule_override)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = resources.getStringArray(R.array.schedule_overrides)

        context?.let {
            vOverrides.adapter = ArrayAdapter(it, R.layout.item_schedule_override, items)
        }

        // Pre-checks the row at the stored index so that reopening the screen shows the earlier
        // choice.
        vOverrides.setItemChecked(viewModel.scheduleOverrideIndex, true)
        vOverrides.setOnItemClickListener { _, _, position, _ ->
            viewModel.scheduleOverrideIndex = position
            handleBackPressed()
        }
    }
}
