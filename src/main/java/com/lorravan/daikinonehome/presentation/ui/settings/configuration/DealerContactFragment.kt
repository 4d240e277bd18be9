package com.lorravan.daikinonehome.presentation.ui.settings.configuration

import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel

/**
 * Fragment class for interacting with dealer information
 */
class DealerContactFragment: BaseFragment<HomeViewModel>() {
    /**
     * This screen is defined entirely by its layout and attaches no listeners.
     */
    companion object {
        /**
         * Creates a new instance of [DealerContactFragment].
         */
        fun newInstance() = DealerContactFragment()
    }

    //region Overrides
    override fun getLayoutId() = R.layout.fragment_dealer_contact
    override fun getTitle(): String = getString(R.string.label_dealer_contact)

    /**
     * The view model is scoped to this fragment, not shared with ConfigurationSettingsFragment.
     */
    override fun onCreateViewModel() = ViewModelProvider(this).get(HomeViewModel::class.java)
    //endregion
}
