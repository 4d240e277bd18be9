/*
 * Shows a radio group for picking the system mode, backed by a ZoneViewModel scoped to this
 * fragment. Once the view exists, the current mode from the view model is checked first, and only
 * then is the change listener attached. Because of that order, restoring the selection neither
 * reports a change nor closes the screen. Picking a mode sends it to the view model, tints the
 * chosen button's icon white and goes back.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.systemmode

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton

class SystemModeFragment : BaseFragment<ZoneViewModel>() {

    override fun onCreateViewModel(): ZoneViewModel {
        return ViewModelProvider(this).get(ZoneViewModel::class.java)
    }

    override fun getTitle(): String {
        return getString(R.string.title_system_mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called to add the info menu.
        setHasOptionsMenu(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_system_mode
    }

    companion object {
        fun newInstance(): SystemModeFragment {
            return SystemModeFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSystemMode()
        initSystemModeListener()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
    }

    private fun bindSystemMode() {
        // With a null mode this method changes no button.
        val systemMode = viewModel.systemMode.get()
        if (systemMode != null) {
            val selectedRadioButton =
                when (systemMode) {
                    SystemMode.AUTO -> view?.findViewById<DecoratedRadioButton>(R.id.vAuto)
                    SystemMode.COOL -> view?.findViewById<DecoratedRadioButton>(R.id.vCool)
                    SystemMode.HEAT -> view?.findViewById<DecoratedRadioButton>(R.id.vHeat)
                    SystemMode.OFF -> view?.findViewById<DecoratedRadioButton>(R.id.vOff)
                    SystemMode.EMERGENCY_HEAT -> view?.findViewById<DecoratedRadioButton>(R.id.vEmergencyHeat)
                }
            // Throws if the view is gone or the matching button is missing from the layout.
            selectedRadioButton!!.isChecked = true
            updateCheckedRadioButton(selectedRadioButton)
        }
    }

    private fun initSystemModeListener() {
        view!!.findViewById<RadioGroup>(R.id.vSystemModeGroup).setOnCheckedChangeListener { _, checkedId ->
            val systemMode = when (checkedId) {
                R.id.vOff -> SystemMode.OFF
                R.id.vHeat -> SystemMode.HEAT
                R.id.vCool -> SystemMode.COOL
                R.id.vAuto -> SystemMode.AUTO
                R.id.vEmergencyHeat -> SystemMode.EMERGENCY_HEAT
                else -> SystemMode.OFF
            }
            viewModel.onSystemModeChanged(systemMode)
            // This tints the new button, and nothing here clears the filter on the button that was
            // checked before.
            updateCheckedRadioButton(view?.findViewById(checkedId))
            // Goes back right after each selection, so the screen closes on the first change.
            backPressed()
        }
    }

    /**
     * Tints only the left compound drawable, at index 0, and skips a null button or a null
     * drawable.
     */
    private fun updateCheckedRadioButton(checkedRadioButton: RadioButton?) {
        checkedRadioButton?.compoundDrawables?.get(0)?.setColorFilter(
            Color.WHITE,
            PorterDuff.Mode.SRC_ATOP
        )
    }
}
