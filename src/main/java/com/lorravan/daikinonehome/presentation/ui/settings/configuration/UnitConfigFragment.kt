/*
 * Lists the configuration of one system component. newInstance stores the component's ordinal in
 * the arguments, and the lazy systemComponent reads it back for both the title and the data.
 * onViewCreated attaches the adapter and fills it once from SettingsViewModel.getConfigurationOf.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.configuration

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel

class UnitConfigFragment : BaseFragment<SettingsViewModel>() {
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again each
     * time onViewCreated runs.
     */
    private val adapter = UnitConfigAdapter()

    // Falls back to the first component when no arguments were supplied
    private val systemComponent: SystemComponent by lazy {
        // The ordinal ties the bundle to the enum's declaration order: ordinal 1 maps back to the
        // second value, so reordering SystemComponent changes which component a saved bundle
        // names.
        SystemComponent.values()[arguments?.getInt(ARG_SYSTEM_COMPONENT) ?: 0]
    }

    companion object {
        private const val ARG_SYSTEM_COMPONENT = "systemComponent"

        fun newInstance(component: SystemComponent) = UnitConfigFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_SYSTEM_COMPONENT, component.ordinal)
            }
        }
    }

    override fun onCreateViewModel() = ViewModelProvider(this).get(SettingsViewModel::class.java)

    override fun getTitle() = getString(systemComponent.nameResId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.vUnitConfig).adapter = adapter

        with(getViewModel()) {
            // Data is loaded once per view creation, and setData is the only way the list changes.
            adapter.setData(getConfigurationOf(systemComponent))
        }

    }

    override fun getLayoutId() = R.layout.fragment_unit_config

}
