/*
 * Acts as a configuration menu with two rows: one opens the dealer contact screen and the other
 * opens the system components list, both through the base fragment's openFragment. It creates a
 * HomeViewModel scoped to itself, but none of its members are read here.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.configuration

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

/**
 * Class configuration fragment for displaying dealer information and system components configurations
 */
class ConfigurationSettingsFragment: BaseFragment<HomeViewModel>() {

    companion object {
        /**
         * Creates a new instance of [ConfigurationSettingsFragment].
         */
        fun newInstance() = ConfigurationSettingsFragment()
    }

    //region Overrides
    override fun getLayoutId() = R.layout.fragment_configuration_settings
    override fun getTitle(): String = getString(R.string.label_configuration)

    override fun onCreateViewModel() = ViewModelProvider(this).get(HomeViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap builds a new fragment instance through newInstance before passing it to
        // openFragment.
        requireView().findViewById<ArrowTextView>(R.id.vDealerContact).setOnClickListener {
            openFragment(DealerContactFragment.newInstance())
        }
        requireView().findViewById<ArrowTextView>(R.id.vSystemComponents).setOnClickListener {
            openFragment(SystemComponentsFragment.newInstance())
        }
    }
    //endregion
}
