/*
 * Shows the geofences saved for one home in a list, lets the user open any of them, and lets the
 * user clear them all after confirming. The home id comes from the arguments set by newInstance.
 * While the screen is resumed, four view model streams are observed and a fetch for that home is
 * requested. Results come back only through those callbacks: a fetch fills the list from
 * viewModel.mList, clearing updates the stored home and goes back, an error shows a dialog, and an
 * unauthorized flag logs the user out.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.GeofencingDevicesViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.utils.ItemClickSupport
import com.lorravan.daikinonehome.presentation.widgets.DeleteTextView

class GeofencingDevicesFragment : BaseFragment<GeofencingDevicesViewModel>() {

    override fun getTitle(): String { return getString(R.string.geofencing_devices_title) }
    override fun onCreateViewModel(): GeofencingDevicesViewModel =
            ViewModelProvider(this).get(GeofencingDevicesViewModel::class.java)
    override fun getLayoutId(): Int = R.layout.fragment_geofencing_devices
    /**
     * Falls back to an empty string when there are no arguments or no value under the key. Being
     * lazy, it is read once, on first use in onResume or in a click.
     */
    private val homeId: String by lazy { arguments?.getString(ARG_HOME_ID) ?: "" }
    private val fenceAdapter: GeofenceAdapter = GeofenceAdapter()
    private var clearing: Boolean = false
    /**
     * Created in onViewCreated only when a context is present, so later uses must be null-safe.
     */
    private var homeGeofence: HomeGeofence? = null
    private var vLoadingSpinner: ImageView? = null



    override fun showHomeIcon(): Boolean { return true }

    override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.vfences).adapter = fenceAdapter

        vLoadingSpinner = requireView().findViewById(R.id.loading_spinner)

        // Nothing is deleted until the user confirms. Only the positive button starts the spinner
        // and calls deleteGeofences, and its result arrives later through
        // geofencesClearedCallback.
        requireView().findViewById<DeleteTextView>(R.id.vDeleteGeofences).setOnClickListener {
            context?.let {
                val builder = AlertDialog.Builder(it)
                builder.setTitle(resources.getString(R.string.reset_geofences_title))
                builder.setMessage(resources.getString(R.string.reset_geofences_message))
                builder.setPositiveButton(resources.getString(R.string.reset)) { dialog, id ->
                    vLoadingSpinner?.visibility = View.VISIBLE
                    (vLoadingSpinner?.background as AnimationDrawable).start()
                    viewModel.deleteGeofences()
                    dialog.dismiss()
                }
                builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, id ->
                    vLoadingSpinner?.visibility = View.GONE
                    dialog.dismiss()
                }
                val dialog = builder.create()
                dialog.show()
            }
        }

        context?.let { homeGeofence = HomeGeofence(it) }

        initListeners()

    }

    override fun onResume() {
        super.onResume()
        vLoadingSpinner?.visibility = View.VISIBLE
        (vLoadingSpinner?.background as AnimationDrawable).start()
        // The callbacks are registered before the fetch on the last line of this method, so the
        // fetch result is not missed. The spinner stays visible until a retrieval or error
        // callback hides it.
        onChanged(viewModel.mGeofencesRetrieved, geofencesRetrievedCallback)
        onChanged(viewModel.errorOnGeofenceCreated, errorGeofenceCreatedCallback)
        onChanged(viewModel.mGeofencesCleared, geofencesClearedCallback)
        onChanged(viewModel.unauthorized, unauthorizedCallback)
        viewModel.getFencesForLocation(homeId)
    }

    override fun onPause() {
        super.onPause()
        // The callbacks are stored properties rather than new lambdas, so these calls pass the
        // same instances that onResume registered and can remove them.
        removeOnChangedCallback(viewModel.mGeofencesRetrieved, geofencesRetrievedCallback)
        removeOnChangedCallback(viewModel.errorOnGeofenceCreated, errorGeofenceCreatedCallback)
        removeOnChangedCallback(viewModel.mGeofencesCleared, geofencesClearedCallback)
        removeOnChangedCallback(viewModel.unauthorized, unauthorizedCallback)
    }

    private fun initListeners() {
        // The tapped position is looked up in the adapter, and the detail screen opens with the
        // home id plus that fence's name and id.
        ItemClickSupport.addTo(requireView().findViewById(R.id.vfences)).setOnItemClickListener { position, _ ->
            val fence = fenceAdapter.getItem(position)
            Domain.config.getGeofenceNameFromName(fence.name)
            openFragment(GeofencingDeviceFragment.newInstance(homeId, fence.name, fence.id))
        }
    }

    //region CALLBACKS

    private val geofencesRetrievedCallback: (Boolean) -> Unit = { retrieved -> handleGeofencesRetrieved(retrieved) }
    /**
     * Each callback only forwards its value to a handler method below. Keeping them as fields
     * gives onResume and onPause one shared reference per stream.
     */
    private val errorGeofenceCreatedCallback: (String) -> Unit = { error -> handleErrorGeofenceCreated(error) }
    private val geofencesClearedCallback: (Boolean) -> Unit = { cleared -> handleGeofencesCleared(cleared) }
    private val unauthorizedCallback: (Boolean) -> Unit = { unauth -> handleUnauthorizedCallback(unauth) }

    /**
     * Acts only when the flag is true and clearing is false. The adapter is filled only while a
     * context exists, so a result that arrives after detaching does not touch the list.
     */
    private fun handleGeofencesRetrieved(retrieved: Boolean) { if (retrieved) { if (clearing == false) {
        Log.d("geocheck", "devices fragment")
        for (geofences in viewModel.mList) {
            Log.d("geocheck", "devices fragment "+geofences.id +" "+ geofences.locationid)
        }
        vLoadingSpinner?.visibility = View.GONE
        if (context != null) {
            fenceAdapter.setData(viewModel.mList)
        }
    } } }

    /**
     * The error text passed in is not displayed. The user always sees the same generic title and
     * "try again later" message.
     */
    private fun handleErrorGeofenceCreated(error: String) { vLoadingSpinner?.visibility = View.GONE
        if (context != null) { val title = getString(R.string.geofencing_devices_error_title); val message = getString(R.string.pleasetryagainlater)
            val infoDialogFragment = InfoDialogFragment.newInstanceString(title, message)
            showDialogFragment(infoDialogFragment)
        } }

    /**
     * Runs only on success. It re-enables back navigation, removes the local geofence for this
     * home, saves the home with hasGeofence false, and stores the string "null" as the active
     * geofence for the home.
     */
    private fun handleGeofencesCleared(cleared: Boolean) { if (cleared) {
        vLoadingSpinner?.visibility = View.GONE
        setDisableBackPressed(false)
        homeGeofence?.remove(homeId)
        val home = Domain.config.getHome(homeId)
        home.hasGeofence = false
        Domain.config.insertHomeUpdate(home)
        Domain.config.putActiveGeofence(homeId, "null")
        val title = getString(R.string.geofences_cleared_title)
        val message = getString(R.string.geofences_cleared_message, home.name)
        val infoDialogFragment = InfoDialogFragment.newInstanceString(title, message)
        // The screen goes back only after the user dismisses the dialog with OK.
        infoDialogFragment.setOkCallback { backPressed() }
        showDialogFragment(infoDialogFragment)
    } }

    /**
     * Logout needs both an activity and a context. If the fragment is detached, the flag is
     * ignored.
     */
    private fun handleUnauthorizedCallback(unauth: Boolean) { if (unauth) {
        val activity = activity
        if (activity != null) { val context = context
            if (context != null) { val logoutHandler = LogoutHandler(context, activity); logoutHandler.logout() }
        }
    } }

    //endregion

    companion object {

        private const val ARG_HOME_ID: String = "homeId"

        /**
         * The home id is stored under ARG_HOME_ID, which is where the lazy homeId property reads
         * it from.
         */
        fun newInstance(homeId: String): GeofencingDevicesFragment {
            val fragment = GeofencingDevicesFragment()
            val bundle = Bundle()
            bundle.putString(ARG_HOME_ID, homeId)
            fragment.arguments = bundle
            return fragment
        }

    }

}
