/*
 * Shows the events of one schedule template in a list and lets the user load that template after a
 * confirm dialog. newInstance stores the template's enum name in the arguments, and onCreate turns
 * it back into a TemplateType. The title, the list and the load action all read that type, the
 * title and the load action by its ordinal. Loading writes the ordinal to the SettingsViewModel
 * shared with the host activity, then leaves the screen.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.schedule

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.TemplateType
import com.lorravan.daikinonehome.presentation.ui.base.NoMessagesFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.ConfirmDialogFragment
import com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel

class TemplateSettingsFragment : NoMessagesFragment<SettingsViewModel>() {

    override fun onCreateViewModel(): SettingsViewModel {
        // Scoped to the activity, so the template index set here is seen by other screens of that
        // activity.
        return ViewModelProviders.of(checkNotNull(activity)).get(SettingsViewModel::class.java)
    }

    private val adapter = ScheduleTemplateAdapter()

    private lateinit var templateType: TemplateType
    override fun getLayoutId(): Int = R.layout.fragment_template_settings

    override fun getTitle(): String {
        val arr = resources.getStringArray(
            R.array.schedule_templates_long
        )
        // The array must list titles in TemplateType order; e.g. ordinal 2 takes the array's third
        // entry.
        return arr[templateType.ordinal]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the argument set by newInstance; without it templateType stays unset and later
        // reads throw.
        arguments?.getString(ARG_TEMPLATE_TYPE)?.let {
            templateType = TemplateType.valueOf(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.vScheduleEvents).adapter = adapter
        adapter.addItems(templateType.templateItems)

        requireView().findViewById<Button>(R.id.vCancel).setOnClickListener {
            handleBackPressed()
        }
        requireView().findViewById<Button>(R.id.vLoadTemplate).setOnClickListener {
            val fragment =
                ConfirmDialogFragment.newInstance(
                    R.string.dialog_title_load_template,
                    R.string.dialog_message_load_template
                )
            fragment.setOkCallback {
                viewModel.scheduleTemplateIndex = templateType.ordinal
                handleBackPressed()
            }
            showDialogFragment(fragment)
        }
    }


    companion object {
        private const val ARG_TEMPLATE_TYPE = "templateType"

        fun newInstance(type: TemplateType) = TemplateSettingsFragment().apply {
            arguments = Bundle().also {
                it.putString(ARG_TEMPLATE_TYPE, type.name)
            }
        }
    }
}
