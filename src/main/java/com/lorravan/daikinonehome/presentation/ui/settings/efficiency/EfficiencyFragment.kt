/*
 * Efficiency settings screen that gives BaseFragment its layout, title and home icon flag. It gets
 * a ZoneViewModel scoped to this fragment and adds the info menu to the toolbar.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.efficiency

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel

class EfficiencyFragment : BaseFragment<ZoneViewModel>() {

    companion object {
        fun newInstance() = EfficiencyFragment()
    }

    override fun getLayoutId() = R.layout.fragment_efficiency

    override fun getTitle(): String =
        getString(R.string.label_efficiency)

    override fun showHomeIcon(): Boolean = true

    /**
     * ViewModelProvider(this) ties the view model to this fragment, so other screens do not share
     * it and it is cleared when this fragment is finally destroyed.
     */
    override fun onCreateViewModel() =
            ViewModelProvider(this).get(ZoneViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked and the info action never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_info, menu)
    }

}
