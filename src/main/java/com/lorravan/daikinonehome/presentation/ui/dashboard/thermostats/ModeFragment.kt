/*
 * Shows a dialog listing the modes the selected thermostat allows and applies the one the user
 * taps. On view creation it reads the thermostat from a view model shared with the parent
 * fragment, builds the rows in prepareList, wires the adapter's tap callback and marks the
 * thermostat's current mode. A tap sets the mode through the view model, signals the thermostat
 * list to refresh, forwards to onSelectListener2 and closes the dialog.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.extensions.toLogicBoolean

class ModeFragment(): DialogFragment() {

    companion object {
        const val TAG = "ModeFragment"
        var TEST = 0
        fun instance(): ModeFragment {
            return ModeFragment()
        }
    }

    private var onSelectListener: ((pos: Int, mode: Thermostat.Mode) -> Unit)? = null

    /**
     * Set by the caller before a mode is tapped; it is invoked after the mode has been sent to the
     * view model.
     */
    var onSelectListener2: ((pos: Int, mode: Thermostat.Mode) -> Unit)? = null

    private var thermostat: Thermostat? = null

    /**
     * Scoped to the parent fragment, so this dialog must be shown as a child fragment, and it
     * shares state with that fragment.
     */
    private val viewModel: ThermostatsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val adapter = ModeAdapter()

    private var currentMode: Thermostat.Mode? = Thermostat.Mode.OFF

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DarkDialog);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_mode, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.vRecycler).adapter = adapter

        thermostat = viewModel.selectedThermostat.get()

        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            viewModel.thermostatAdapterNotifyDataSetChanged.notifyChange()
            dismiss()
        }

        // With no selected thermostat, the list stays empty and no tap callback is set.
        thermostat?.let { thermostat ->
            currentMode = thermostat.mode
            prepareList(
                thermostat.modeLimit,
                thermostat.modeEmHeatAvailable,
                thermostat.P1P2EquipmentModeMasterFollowerClass.toLogicBoolean(),
                thermostat.equipmentCommunication.toLogicBoolean()
            )
            onSelectListener = { i, c ->
                viewModel.setMode(thermostat, c.ordinal)
                viewModel.thermostatAdapterNotifyDataSetChanged.notifyChange()
                onSelectListener2?.invoke(i, c)
                dismiss()
            }
        }
        adapter.offersList
        // Copies the current value, so this must run after the callback above is assigned.
        adapter.onSelectListener = onSelectListener
        currentMode?.let { adapter.setSelected(it) }
    }

    /**
     * Builds the rows in display order. Example: COOL_ONLY with emergency heat gives COOL, OFF,
     * EMERGENCY_HEAT; ALL with communication and master on gives MASTER_CONTROLLED, OFF.
     */
    private fun prepareList(mode: Thermostat.ModeLimit, isEmergencyHeat: Boolean, isMaster: Boolean, isEquipmentCommunication: Boolean) {
        val isAutoAvailable = mode == Thermostat.ModeLimit.ALL
        val isCoolModeAvailable = isAutoAvailable || mode == Thermostat.ModeLimit.COOL_ONLY
        val isHeatModeAvailable = isAutoAvailable || mode == Thermostat.ModeLimit.HEAT_ONLY

        // Master control replaces AUTO, COOL and HEAT only when all three conditions hold.
        val isMasterControlled = isEquipmentCommunication && isMaster && mode == Thermostat.ModeLimit.ALL
        requireView().findViewById<View>(R.id.postField).visibility = if (isMasterControlled) View.VISIBLE else View.GONE
        if(isMasterControlled)
            add(Mode.MASTER_CONTROLLED)
        else {
            if (isAutoAvailable) add(Mode.AUTO)
            if (isCoolModeAvailable) add(Mode.COOL)
            if (isHeatModeAvailable) add(Mode.HEAT)
        }
        add(Mode.OFF)

        if (isEmergencyHeat) add(Mode.EMERGENCY_HEAT)
    }

    fun add(mode: Mode, isMasterControlled: Boolean = false): Boolean {
        // isMasterControlled is stored as the row's isExtendedFileOn flag.
        return (adapter.offersList as ArrayList<ModeAdapter.Data>).add(mode.data(resources, isMasterControlled))
    }
}
