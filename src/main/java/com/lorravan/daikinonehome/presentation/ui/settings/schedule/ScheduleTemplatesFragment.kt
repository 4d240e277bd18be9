/*
 * Lists schedule templates from a string-array resource and opens TemplateSettingsFragment for the
 * tapped one. The tapped position becomes a TemplateType by indexing TemplateType.values(), so the
 * array order must follow the enum's declaration order. The screen shares the activity-scoped
 * SettingsViewModel and shows the info menu.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.schedule

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProviders
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.TemplateType
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel
import kotlinx.android.synthetic.main.fragment_schedule_templates.*

class ScheduleTemplatesFragment : BaseFragment<SettingsViewModel>() {

    companion object {
        fun newInstance() = ScheduleTemplatesFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateViewModel(): SettingsViewModel {
        return ViewModelProviders.of(activity!!).get(SettingsViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
    }

    override fun getLayoutId() = R.layout.fragment_schedule_templates

    override fun getTitle(): String =
        getString(R.string.label_schedule_template)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This array must have no more entries than TemplateType has values, or tapping a row past
        // the last value throws ArrayIndexOutOfBoundsException. For example, with three enum
        // values position 2 maps to the third value and position 3 throws.
        val items = resources.getStringArray(R.array.schedule_templates_long)

        context?.let {
            vTemplates.adapter = ArrayAdapter(it, R.layout.item_schedule_template, items)
        }

        // List positions follow the order of TemplateType values
        vTemplates.setOnItemClickListener { _, _, position, _ ->
            openFragment(
                    TemplateSettingsFragment.newInstance(TemplateType.values()[position])
            )
        }
    }
}
