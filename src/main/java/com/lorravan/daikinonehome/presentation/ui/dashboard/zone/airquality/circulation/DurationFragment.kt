/*
 * Lets the user pick a circulation duration from five radio options and then returns to the
 * previous screen. The choice is stored as the selected button's label text in the activity-scoped
 * view model, which CirculateAirFragment also uses. The stored value is checked first and the
 * listener added after, so restoring it neither writes back nor navigates away.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton

class DurationFragment : BaseFragment<ZoneViewModel>() {

    companion object {
        fun newInstance() = DurationFragment()
    }

    override fun getTitle(): String = getString(R.string.title_duration)

    override fun getLayoutId(): Int = R.layout.fragment_duration

    override fun onCreateViewModel(): ZoneViewModel =
        ViewModelProvider(requireActivity()).get(ZoneViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCheckedRadioButton()

        initRadioGroupListener()
    }

    /**
     * Finds the option whose label equals the stored duration string; if none matches, or the
     * value is null, no button is checked.
     */
    private fun initCheckedRadioButton() {
        val duration = viewModel.circulateAirDuration.get()
        val options = arrayOf(
            requireView().findViewById<DecoratedRadioButton>(R.id.vFor5Minutes),
            requireView().findViewById<DecoratedRadioButton>(R.id.vFor15Minutes),
            requireView().findViewById<DecoratedRadioButton>(R.id.vFor30Minutes),
            requireView().findViewById<DecoratedRadioButton>(R.id.vFor45Minutes),
            requireView().findViewById<DecoratedRadioButton>(R.id.vForEntireSchedule),
        )
        options.find {
            it.text == duration
        }?.let {
            requireView().findViewById<RadioGroup>(R.id.vDurationGroup).check(it.id)
        }
    }

    /**
     * Each selection writes the chosen label text, or null if the view lookup finds nothing, then
     * leaves the screen at once through handleBackPressed.
     */
    private fun initRadioGroupListener() {
        requireView().findViewById<RadioGroup>(R.id.vDurationGroup).setOnCheckedChangeListener { group, checkedId ->
            viewModel.circulateAirDuration.set(view?.findViewById<RadioButton>(checkedId)?.text?.toString())
            handleBackPressed()
        }
    }
}
