/*
 * Provides the reminders configuration screen, which opens from the system components list when
 * REMINDERS is tapped. It supplies only its layout, its title and a fragment-scoped BaseViewModel
 * to the base fragment.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.configuration

import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel

/**
 * Fragment implementation for setting reminders configurations
 */
class RemindersConfigFragment: BaseFragment<BaseViewModel>() {

    companion object {
        /**
         * Creates a new instance of [RemindersConfigFragment].
         */
        fun newInstance() = RemindersConfigFragment()
    }

    //region Overrides
    override fun getLayoutId() = R.layout.fragment_reminders_config
    override fun getTitle(): String = getString(R.string.label_reminders)

    /**
     * ViewModelProvider's default factory creates the BaseViewModel directly.
     */
    override fun onCreateViewModel() = ViewModelProvider(this).get(BaseViewModel::class.java)
    //endregion
}
