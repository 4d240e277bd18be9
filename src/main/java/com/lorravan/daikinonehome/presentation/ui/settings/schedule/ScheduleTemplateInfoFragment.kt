/*
 * Info screen about schedule templates with a close action in the toolbar; apart from its layout
 * and title it adds no behaviour. It is declared against BaseViewModel, but onCreateViewModel
 * returns the activity-scoped SettingsViewModel used by the other schedule screens.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.schedule

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.lifecycle.ViewModelProviders
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel
import com.lorravan.daikinonehome.presentation.ui.base.NoMessagesFragment
import com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel

class ScheduleTemplateInfoFragment : NoMessagesFragment<BaseViewModel>() {

    companion object {
        fun newInstance() = ScheduleTemplateInfoFragment()
    }

    override fun onCreateViewModel(): SettingsViewModel {
        // activity!! throws if this runs while the fragment is detached.
        return ViewModelProviders.of(activity!!).get(SettingsViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_schedule_template_info

    override fun getTitle(): String =
        getString(R.string.title_schedule_template_info)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_close, menu)
    }

}
