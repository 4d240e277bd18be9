/*
 * Fragment showing the message settings layout under the messages title. Beyond the base class,
 * onViewCreated adds nothing, so the screen is purely the inflated layout.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel

class MessageSettingsFragment : BaseFragment<HomeViewModel>() {

    companion object {
        fun newInstance() = MessageSettingsFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_settings
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onCreateViewModel(): HomeViewModel {
        // Scoping the provider to this fragment gives it its own HomeViewModel, not one shared
        // with the activity or with sibling fragments.
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun getTitle(): String {
        return getString(R.string.title_messages)
    }
}
