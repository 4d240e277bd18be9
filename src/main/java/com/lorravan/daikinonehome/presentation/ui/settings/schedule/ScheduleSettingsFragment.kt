/*
 * Hub screen for schedule settings. Its two rows open the override picker and the template list,
 * and the info action in the toolbar opens the template info screen. All three routes go through
 * openFragment. The SettingsViewModel comes from the activity, so the screens opened from here
 * work on the same instance.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.schedule

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel
import kotlinx.android.synthetic.main.fragment_schedule_settings.*

class ScheduleSettingsFragment : BaseFragment<SettingsViewModel>() {

    companion object {
        fun newInstance() = ScheduleSettingsFragment()
    }

    override fun onCreateViewModel(): SettingsViewModel {
        return ViewModelProviders.of(activity!!).get(SettingsViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_schedule_settings

    override fun getTitle(): String =
        getString(R.string.label_schedule)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called at all.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the info action as handled; any other item falls through to the
        // superclass.
        return if (item.itemId == R.id.action_info) {
            openFragment(ScheduleTemplateInfoFragment.newInstance())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here rather than in onCreate because the synthetic view references
        // only resolve once the layout view exists.
        vOverrides.setOnClickListener {
            openFragment(ScheduleOverrideFragment.newInstance())
        }
        vTemplates.setOnClickListener {
            openFragment(ScheduleTemplatesFragment.newInstance())
        }
    }
}
