/*
 * Presents the away setting as an On / Auto-detect / Off dropdown backed by the isAwayEnabled flag
 * of a fragment-scoped ZoneViewModel. Each selection flows from the dropdown listener into the
 * flag, and buildDropdownMenu reads the flag back once to choose which row starts selected. The
 * flag is a single boolean, so two of the three choices collapse into the same stored value.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownAdapter
import kotlinx.android.synthetic.main.fragment_away.*

class AwayFragment : BaseFragment<ZoneViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_away
    }

    override fun onCreateViewModel(): ZoneViewModel {
        return ViewModelProvider(this).get(ZoneViewModel::class.java)
    }

    override fun updateTitle() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vDropdown.setOnItemSelectedListener { _, itemId, _ ->
            when (itemId) {
                R.id.item_on -> viewModel.isAwayEnabled.set(true)
                // Auto-detect stores true just as On does, so the two cannot be told apart
                // afterwards.
                R.id.item_auto_detect -> viewModel.isAwayEnabled.set(true)
                R.id.item_off -> viewModel.isAwayEnabled.set(false)
            }
        }
        vDropdown.setBaseTitle(R.string.title_away)

        buildDropdownMenu()
    }

    private fun buildDropdownMenu() {
        val adapter = DropdownAdapter.Builder()
            .addRadioItem(R.id.item_on, getString(R.string.label_on))
            .addRadioItem(R.id.item_auto_detect, getString(R.string.label_auto_detect))
            .addRadioItem(R.id.item_off, getString(R.string.label_off))
            .addEmptyItem()
            .addLabelItem(R.id.item_learn_more, getString(R.string.learn_more), R.drawable.ic_info)
            .build()

        vDropdown.setAdapter(adapter)
        // Rows are indexed in builder order (On 0, Auto-detect 1, Off 2); a true flag always
        // selects On, so an earlier Auto-detect choice comes back as On.
        vDropdown.setSelectedItem(if (viewModel.isAwayEnabled.get()) 0 else 2)
    }

    companion object {
        fun newInstance(): AwayFragment {
            return AwayFragment()
        }
    }
}
