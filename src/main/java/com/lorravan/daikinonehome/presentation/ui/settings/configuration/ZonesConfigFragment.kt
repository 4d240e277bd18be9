/*
 * Shows the zones screen: onViewCreated attaches a zones adapter to the RecyclerView and asks a
 * ThermostatsViewModel scoped to this fragment to load thermostats.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.configuration

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsViewModel

class ZonesConfigFragment : BaseFragment<ThermostatsViewModel>() {
    companion object {
        fun newInstance() = ZonesConfigFragment()
    }

    override fun onCreateViewModel() = ViewModelProvider(this).get(ThermostatsViewModel::class.java)

    override fun getTitle() = getString(R.string.label_zones)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made each time the view is created, so no rows carry over from an
        // earlier view.
        requireView().findViewById<RecyclerView>(R.id.vZones).adapter = ZonesConfigAdapter()
        getViewModel().loadThermostats("")

    }

    override fun getLayoutId() = R.layout.fragment_zones_config

}
