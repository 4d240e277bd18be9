/*
 * Shows the thermostats of one home, whose id comes from the fragment arguments, as a list whose
 * rows can open a mode dialog, open the thermostat, or switch heating and cooling setpoints on or
 * off. onViewCreated builds the adapter, hands each callback with its view-model field to
 * addOnchange or plusAssign, asks the view model to load thermostats, and then wires the row and
 * button listeners. Loaded lists are filtered to this home before reaching the adapter, and their
 * size is kept for the location settings screen. Errors, timeouts and unauthorized results become
 * dialogs or a logout.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.extensions.toast
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.dashboard.connecteddevices.ThermostatDataHelper
import com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.modal.ModalItem
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatFragment
import com.lorravan.daikinonehome.presentation.util.ThermostatUtils
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

class ThermostatsFragment : BaseFragment<ThermostatsViewModel>() {
    override fun onCreateViewModel(): ThermostatsViewModel {
        return ViewModelProvider(this).get(ThermostatsViewModel::class.java)
    }

    /**
     * Uses the home's name as the title when it is not blank, otherwise the generic thermostats
     * title.
     */
    private fun returnTitle():String{
        val home = Domain.config.getHome(homeId)
        if (home.name.isNotBlank()) return home.name
        return getString(R.string.title_thermostats)
    }

    override fun getTitle(): String {
        return returnTitle()
    }

    companion object{
        const val TAG="ThermostatsFr."
        private const val ARG_HOME_ID = "homeid"
        /**
         * The home id goes into the arguments bundle, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(homeId: String): ThermostatsFragment
        {
            val fragment=ThermostatsFragment()
            fragment.arguments= Bundle().apply { putString(ARG_HOME_ID,homeId) }
            return fragment
        }
    }

    private var thermostatAdapter: ThermostatAdapter? = null
    /**
     * Read lazily from the arguments on first use, falling back to an empty id when the argument
     * is missing.
     */
    private val homeId: String by lazy { arguments?.getString(ARG_HOME_ID) ?: "" }
    /**
     * Set by returnedThermostatsCallback and passed to location settings; it stays 0 until a list
     * has arrived.
     */
    private var noOfThermostats:Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is not called. Its when block handles no ids, so
        // every item falls through to super.
        setHasOptionsMenu(true)
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.destroy()
    }

    override fun onDestroyView() {
        // Removes the back-pressed callback before super tears down the view.
        removeOnBackPressedCallback()
        super.onDestroyView()
        viewModel.dispatchAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view, so the listeners have to be set again after this
        // point.
        thermostatAdapter = ThermostatAdapter()
        requireView().findViewById<RecyclerView>(R.id.vThermostats).adapter = thermostatAdapter
        // The tapped thermostat is stored in the view model before the dialog is shown in the
        // child fragment manager.
        thermostatAdapter?.onModeListener = { _, thermostat, _ ->
            viewModel.selectedThermostat.set(thermostat)
            val modeFragment = ModeFragment()
            modeFragment.show(childFragmentManager, "dialog")
        }


        // Registration comes before loadThermostats so that callbacks are in place for the load's
        // results.
        viewModel.addOnchange(viewModel.returnedThermostats, returnedThermostatsCallback)
        viewModel.addOnchange(viewModel.getThermostatsError, getThermostatsErrorCallback)
        viewModel.addOnchange(viewModel.deviceDeletedTimeout, deviceDeletedCallback)
        viewModel.addOnchange(viewModel.deviceCreatedTimeout, deviceCreatedCallback)
        viewModel.addOnchange(viewModel.deviceRetrievedTimeout, deviceRetrievedCallback)
        viewModel.addOnchange(viewModel.unauthorized, unauthorizedCallback)
        viewModel.plusAssign(viewModel.thermostatAdapterNotifyDataSetChanged, notifyDataSetChanged)
        viewModel.loadThermostats(homeId)
        // Must run after the adapter exists, because initListeners sets its listeners through a
        // null-safe call.
        initListeners()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the add-thermostat request code shows the toast; any other result
        // is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == ModalItem.ADD_THERMOSTAT.requestCode) {

            toast("Thermostat added")
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_thermostats
    }



    /**
     * Example: five thermostats across two homes with three in this home gives the adapter three
     * rows and sets noOfThermostats to 3.
     */
    private val returnedThermostatsCallback: (thermostats: ArrayList<Thermostat>) -> Unit={ listthermostats: ArrayList<Thermostat> ->
        val listOfThermostatsByCurentHome=ThermostatDataHelper.instance().listByHome(homeId,listthermostats)
        thermostatAdapter?.setData(listOfThermostatsByCurentHome)
        noOfThermostats=listOfThermostatsByCurentHome.size
    }
    private fun initListeners() {

        thermostatAdapter?.apply {
            onClickListener = { _, thermostat, _ ->
                ThermostatUtils.checkStateAndOpen(this@ThermostatsFragment, thermostat)
            }
            // Looks up the row by position, passes its heating flag to the view model, then
            // redraws the whole list.
            onHotClickListener = { _, position, b ->
                Log.i(TAG,"onHotClickListener p:$position b:$b")
                val item=getItem(position)
                viewModel.updateHspActiveHome(item,b)
                notifyDataSetChanged()
            }
            // Same flow as the hot listener, but for the cooling setpoint.
            onColdClickListener = { _, position, b ->
                Log.i(TAG,"onColdClickListener p:$position b:$b")
                val item=getItem(position)
                viewModel.updateCspActiveHome(item,b)

                notifyDataSetChanged()
            }

        }


        requireView().findViewById<ArrowTextView>(R.id.vLocationSettings).setOnClickListener {
            // Passes the last loaded count so the settings screen knows how many thermostats this
            // home has.
            openFragment(LocationSettingsFragment.newInstance(homeId,noOfThermostats),true)
        }
        requireView().findViewById<ArrowTextView>(R.id.vAddThermostat).setOnClickListener{
            openFragment(AddThermostatFragment.newInstance(homeId), true)
        }
    }
    /**
     * The error message is not shown; the dialog always uses fixed title and retry strings.
     */
    private val getThermostatsErrorCallback: (msg:String) -> Unit = {

        handleGetThermostatsError(it)

    }

    private fun handleGetThermostatsError(msg: String) {
        val info = InfoDialogFragment.newInstanceString(getString(R.string.get_thermostats_error_title), getString(R.string.pleasetryagainlater))
        info.setOkCallback {
            info.dismiss()
        }
        showDialogFragment(info)

    }

    private val unauthorizedCallback: (Boolean) -> Unit = {
        handleUnauthorizedCallback(it)
    }

    /**
     * The retrieved, created and deleted timeouts all show the same dialog, and only when the
     * value is true.
     */
    private val deviceRetrievedCallback: (Boolean) -> Unit = {
        if (it) showTimeoutFragment()
    }

    private val deviceCreatedCallback: (Boolean) -> Unit = {
        if (it) showTimeoutFragment()
    }

    private val deviceDeletedCallback: (Boolean) -> Unit = {
        if (it) showTimeoutFragment()
    }
    /**
     * The Boolean value is ignored; any change redraws every row.
     */
    private val notifyDataSetChanged: (Boolean) -> Unit = {
        thermostatAdapter?.notifyDataSetChanged()
    }
    /**
     * Logs out only when the flag is true and the fragment still has both an activity and a
     * context.
     */
    private fun handleUnauthorizedCallback(auth: Boolean) {
        if (auth) {
            activity?.let { fragmentActivity ->
                context?.let {
                    LogoutHandler(it, fragmentActivity).logout()
                }
            }
        }
    }

    private fun showTimeoutFragment() {
        // Skipped when the fragment has no context, so no dialog is built after detach.
        context?.let {

            val builder = AlertDialog.Builder(it)
            builder.setTitle(resources.getString(R.string.unable_to_connect))
            builder.setMessage(resources.getString(R.string.please_try_again))
            builder.setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }
    }
}
