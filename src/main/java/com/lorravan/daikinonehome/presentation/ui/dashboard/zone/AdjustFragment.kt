/*
 * Shows an on/off dropdown for the adjust setting and stores the choice in the isAdjustEnabled
 * flag of a ZoneViewModel. onViewCreated first wires the selection listener and the title, then
 * buildDropdownMenu fills the items and preselects the row that matches the flag's current value.
 * ViewModelProvider is given the fragment itself, so this ZoneViewModel is scoped to this fragment
 * and is not shared with sibling fragments through that provider.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownAdapter
import kotlinx.android.synthetic.main.fragment_adjust.*

class AdjustFragment : BaseFragment<ZoneViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_adjust
    }

    override fun onCreateViewModel(): ZoneViewModel {
        return ViewModelProvider(this).get(ZoneViewModel::class.java)
    }

    override fun updateTitle() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the two radio ids change the flag; the learn-more label and the spacer fall through
        // the when and do nothing.
        vDropdown.setOnItemSelectedListener { _, itemId, _ ->
            when (itemId) {
                R.id.item_on -> viewModel.isAdjustEnabled.set(true)
                R.id.item_off -> viewModel.isAdjustEnabled.set(false)
            }
        }
        vDropdown.setBaseTitle(R.string.title_adjust)

        buildDropdownMenu()
    }

    private fun buildDropdownMenu() {
        val adapter = DropdownAdapter.Builder()
            .addRadioItem(R.id.item_on, getString(R.string.label_on))
            .addRadioItem(R.id.item_off, getString(R.string.label_off))
            .addEmptyItem()
            .addLabelItem(R.id.item_learn_more, getString(R.string.learn_more), R.drawable.ic_info)
            .build()

        vDropdown.setAdapter(adapter)

        // Positions follow the builder order, so On is 0 and Off is 1.
        vDropdown.setSelectedItem(if (viewModel.isAdjustEnabled.get()) 0 else 1)
    }

    companion object {
        fun newInstance(): AdjustFragment {
            return AdjustFragment()
        }
    }
}
