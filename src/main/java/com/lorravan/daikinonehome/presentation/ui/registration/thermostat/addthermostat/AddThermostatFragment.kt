/*
 * Shows the add-thermostat screen for one home: it puts the home's name in the intro text, fills a
 * TypeAdapter with thermostat kinds, and on Next opens the setup screen that matches the chosen
 * kind. The chosen row is kept in AddThermostatModel.position across pause and resume. onPause
 * writes the selected kind's ordinal there, and posUpdate applies a position value back to the
 * adapter.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.ConnectToThermostatFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.lite.ThermostatLiteFragment

class AddThermostatFragment : BaseFragment<AddThermostatModel>() {
    /**
     * This is null when the fragment was made with the no-argument newInstance. In that case the
     * intro text gets an empty name and Next does nothing.
     */
    private val homeId by lazy { arguments?.getString(KEY_HOMEID) }

    val adapterType = TypeAdapter()

    /**
     * Sets the adapter's selected index without redrawing rows, and treats the value as a list
     * index.
     */
    private val posUpdate = { pos: Int ->
        adapterType.setSelected(pos)
    }

    override fun getLayoutId() = R.layout.fragment_add_thermostat

    override fun onCreateViewModel() =
        ViewModelProvider(this).get(AddThermostatModel::class.java)

    override fun getTitle(): String {
        return getString(R.string.label_add_thermostat)
    }

    fun locationName(): String {
        return homeId?.let { Domain.config.getHome(it).name } ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.vText).text =
            getString(R.string.add_thermostat_txt, locationName())
        requireView().findViewById<RecyclerView>(R.id.vRecycler).adapter = adapterType
        // Only PLUS remains after LITE is removed, and the offersList setter selects index 0, so
        // PLUS starts checked.
        adapterType.offersList = TypeThermostat.values().toMutableList().apply {
            remove(TypeThermostat.LITE)
        }
        // Hands posUpdate to plusAssign together with position, before initList passes the stored
        // value to update.
        viewModel.plusAssign(viewModel.position, posUpdate)
        viewModel.initList()
        adapterType.onClickListener = { _, _, _ ->

        }
        requireView().findViewById<Button>(R.id.vNext).setOnClickListener {
            if (adapterType.getSelected() == TypeThermostat.LITE) {
                homeId?.let { openFragment(ThermostatLiteFragment.newInstance(it)) }
            } else {
                homeId?.let { openFragment(ConnectToThermostatFragment.newInstance(it)) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stores the enum ordinal. For example, PLUS gives 0, which matches its index in the
        // one-item list.
        viewModel.updatePos(adapterType.getSelected().ordinal)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_HOMEID = "homeid"

        const val TAG = "AddThermostatFragment"

        fun newInstance() = AddThermostatFragment()

        /**
         * The argument is stored under KEY_HOMEID and read back lazily as homeId.
         */
        fun newInstance(email: String) = AddThermostatFragment().apply {
            val bundle = Bundle()
            bundle.putString(KEY_HOMEID, email)
            arguments = bundle
        }
    }
}
