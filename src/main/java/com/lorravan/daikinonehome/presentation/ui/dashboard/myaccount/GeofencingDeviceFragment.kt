/*
 * Shows one phone's geofence for a home and lets the user delete it. The home id, geofence name
 * JSON and mobile id come from the bundle built by newInstance. The phone id parsed from that JSON
 * is compared with Domain.config.phoneId to pick a layout: the current phone gets a tappable name
 * row that opens EditPhoneNameFragment and a home/away status, while other phones get a read-only
 * name row with no status. Deletion goes through the view model, and its outcome comes back
 * through observable fields that are subscribed in onResume and released in onPause.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.NameStructure
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.GeofencingDeviceViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.google.gson.Gson
import kotlinx.android.synthetic.main.edit_phone_name_dialog.view.*
import kotlinx.android.synthetic.main.fragment_geofencing_device.view.*

class GeofencingDeviceFragment :
    BaseFragment<GeofencingDeviceViewModel>(){

    // Read once, on first access; newInstance always writes all three keys, and nameJson may hold
    // null.
    private val homeId: String by lazy { arguments?.getString(ARG_HOME_ID) ?: "" }
    private val nameJson: String by lazy { arguments?.getString(ARG_NAME_JSON) ?: "" }
    private val mobileId: String by lazy { arguments?.getString(ARG_MOBILE_ID) ?: "" }
    // Created in onViewCreated only when a context is available, and used after a successful
    // delete to remove this home's geofence from the current phone.
    private var homeGeofence: HomeGeofence? = null

    // Cached in onViewCreated so the deletion success message can name the home.
    private var homeName = ""
    // Set as a side effect of getTitle, and used in the deletion confirmation title.
    private var phoneName = ""

    private var vLoadingSpinner: ImageView? = null
    override fun onCreateViewModel() = ViewModelProvider(this).get(GeofencingDeviceViewModel::class.java)

    override fun getTitle(): String {
        // Any exception from parsing nameJson is swallowed, so the title and phoneName fall back
        // to an empty string.
        var name : String = ""
        try {
            name = Domain.config.getGeofenceNameFromName(nameJson)
        } catch (e: Exception){

        }
        phoneName = name
        return name
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_geofencing_device
    }

    override fun showHomeIcon(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vLoadingSpinner = requireView().findViewById(R.id.loading_spinner)

        context?.let { context ->
            homeGeofence = HomeGeofence(context)
        }

        // Decides which name row and status row are shown below, and the same comparison is
        // repeated for the status block.
        val phoneId = Domain.config.getGeofencePhoneIdFromName(nameJson)

        if (phoneId != Domain.config.phoneId) {
            requireView().vGeofenceDeviceName.visibility = View.GONE
            requireView().vGeofenceDeviceName2.visibility = View.VISIBLE
            requireView().vGeofenceDeviceName2.setSecondaryText(Domain.config.getGeofenceNameFromName(nameJson))
        }
        else
        {
            requireView().vGeofenceDeviceName.setSecondaryText(Domain.config.getGeofenceNameFromName(nameJson))
            requireView().vGeofenceDeviceName.setOnClickListener {
                openFragment(EditPhoneNameFragment.newInstance(nameJson))
            }
        }

        homeName = Domain.config.getHome(homeId).name
        requireView().vGeofenceDeviceLocation.setSecondaryText(homeName)

        // Every row shown on this screen is derived from the same nameJson argument.
        requireView().vGeofenceTimeStamp.setSecondaryText(Domain.config.getGeofenceTimeFromName(nameJson))

        Log.d("geocheck", nameJson)

        if (phoneId != Domain.config.phoneId) {
            requireView().vGeofenceStatus.visibility = View.GONE
        }
        else {
            // A status of "0" displays "home", and any other value displays "away".
            var status = Domain.config.getGeofenceStatusFromName(nameJson)
            if (status == "0"){
                requireView().vGeofenceStatus.setSecondaryText("home")
            }
            else{
                requireView().vGeofenceStatus.setSecondaryText("away")
            }
            Log.d("geocheck", "status $status")
        }

        requireView().vdeletebutton.setOnClickListener {
            showDeletionDialog()
        }
    }

    private fun editPhoneNameBuilder() : AlertDialog? {
        val context = context ?: return null
        val builder = AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.edit_phone_name_dialog, null)
        dialogLayout.vLocationName.setText(Domain.config.getGeofenceNameFromName(nameJson))
        dialogLayout.vLocationName.setSelection(dialogLayout.vLocationName.text.length)

        builder.setView(dialogLayout)
        builder.setPositiveButton("Save") { dialog, _ ->
            val name = dialogLayout.vLocationName.text.toString()
            updateGeofenceName(name)
            requireView().vGeofenceDeviceName2.setSecondaryText(name)
            requireView().vGeofenceDeviceName.setSecondaryText(name)
            val toolbar = activity?.findViewById<Toolbar>(R.id.vToolbar)
            toolbar?.title = name
            dialog.dismiss()
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        builder.setTitle(
            resources.getString(
                R.string.edit_phone_name_dialog_title
            )
        )
        val dialog = builder.create()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return dialog
    }

    // Writes newName into the geofence name JSON held in Domain.config and into every stored
    // geofence, keeping each entry's ti, ph and s fields.
    private fun updateGeofenceName(newName: String) {

        val oldName = Domain.config.getGeofenceNameFromName(nameJson)

        // Returns early if the name is unchanged, which skips all JSON rewrites and database
        // writes.
        if (newName == oldName) return

        // The current phone's own name structure is rebuilt with only the name swapped, e.g.
        // renaming to "Kitchen" keeps its ti, ph and s values.
        val currentNameStructure = Gson().fromJson(Domain.config.geofenceName, NameStructure::class.java)
        val newNameStructure = NameStructure(newName,currentNameStructure.ti,currentNameStructure.ph,currentNameStructure.s)
        Domain.config.geofenceName = Gson().toJson(newNameStructure)

        // Each stored entry is parsed on its own, so every entry keeps its own ti, ph and s while
        // every name becomes newName.
        val storedList = Domain.config.storedLocalGeofencesList_2
        val newList = ArrayList<Geofences>()

        // rename every stored geofence and replace it in the database

        for (geofence in storedList) {

            val currentNameStructure = Gson().fromJson(geofence.name, NameStructure::class.java)
            var newNameStructure = NameStructure(newName,currentNameStructure.ti,currentNameStructure.ph,currentNameStructure.s)
            var geofenceName = Gson().toJson(newNameStructure)
            var email = geofence.email
            var locationId = geofence.locationid
            var id = geofence.id
            var newGeofence = Geofences(email,locationId,id,geofenceName)

            newList.add(newGeofence)

            // Each rewritten geofence is written to the database through the view model, one entry
            // per loop pass.
            viewModel.replaceGeofenceInDB(newGeofence)
        }
        // After the loop the whole local list is replaced at once by the rebuilt copies.
        Domain.config.setLocalGeofencesList(newList)

    }

    override fun onResume() {
        super.onResume()

        // Re-reads the name on each resume and falls back to an empty string if parsing throws,
        // unlike onViewCreated, which does not catch.
        var oldName : String = ""
        try{
            oldName = Domain.config.getGeofenceNameFromName(nameJson)
        } catch (e: Exception){

        }

        requireView().vGeofenceDeviceName.setSecondaryText(oldName)
        requireView().vGeofenceDeviceName2.setSecondaryText(oldName)
        // Called only for its side effect of refreshing phoneName; the returned title is
        // discarded.
        getTitle()


        // Observers are added here and removed in onPause, so deletion results and logout are
        // handled only while the fragment is resumed.
        onChanged(viewModel.mGeofenceDeleted, geofenceDeletedCallback)
        onChanged(viewModel.locationDeletionError, geofenceDeletionErrorCallback)
        onChanged(viewModel.unauthorized, unauthorizedCallback)
    }

    override fun onPause() {
        super.onPause()
        removeOnChangedCallback(viewModel.mGeofenceDeleted, geofenceDeletedCallback)
        removeOnChangedCallback(viewModel.locationDeletionError, geofenceDeletionErrorCallback)
        removeOnChangedCallback(viewModel.unauthorized, unauthorizedCallback)
    }

    // A true value logs the user out, and that needs both an activity and a context.
    private fun handleUnauthorizedCallback(auth: Boolean) {
        if (auth) {
            activity?.let { activity ->
                context?.let {
                    LogoutHandler(it, activity).logout()
                }
            }
        }
    }

    // Only a true value is acted on; a false value leaves the spinner and the back-press lock
    // unchanged.
    private fun handleGeofenceDeleted(deleted: Boolean) {

        if(deleted) {

            vLoadingSpinner?.visibility = View.GONE
            // Restores the back navigation that showDeletionDialog disabled when the request
            // started.
            setDisableBackPressed(false)


            var geoPhoneId = Domain.config.getGeofencePhoneIdFromName(nameJson)
            // Local cleanup runs only when the deleted geofence belongs to this phone: the
            // registered geofence is removed, hasGeofence is cleared, the home is saved and the
            // active geofence is stored as the string "null".
            if (geoPhoneId == Domain.config.phoneId){ // if this phone
                homeGeofence?.remove(homeId)
                val home = Domain.config.getHome(homeId)
                home.hasGeofence = false
                Domain.config.insertHomeUpdate(home)
                Domain.config.putActiveGeofence(homeId, "null") // set the activeGeofence to null for the current home

            }

            val dialog =
                InfoDialogFragment.newInstanceString(
                    getString(R.string.geofence_deleted_title),
                    getString(R.string.geofence_deleted_message, homeName)
                )
            // Pressing OK pops back out of this screen.
            dialog.setOkCallback {
                backPressed()
            }
            showDialogFragment(dialog)
        }
    }

    // Asks the user to confirm deletion, with the title built from phoneName, so getTitle must
    // have run first.
    private fun showDeletionDialog(){
        context?.let {context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(resources.getString(R.string.delete_geofence_confirmation_title,phoneName))

            builder.setMessage(resources.getString(R.string.delete_geofence_confirm_message))
            // On confirm, the spinner is shown, the button is disabled and back press is blocked
            // until a success or error callback restores them.
            builder.setPositiveButton(resources.getString(R.string.remove)){ dialog, _ ->
                vLoadingSpinner?.visibility = View.VISIBLE
                requireView().vdeletebutton.isEnabled = false
                setDisableBackPressed(true)
                (vLoadingSpinner?.background as AnimationDrawable).start()
                // The request is identified by homeId and mobileId, and its result arrives through
                // mGeofenceDeleted or locationDeletionError.
                viewModel.deleteGeofence(homeId, mobileId)
                dialog.dismiss()
            }
            builder.setNegativeButton(resources.getString(R.string.cancel)){ dialog,_ ->
                dialog.dismiss()
            }
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }




    }

    // Undoes every UI change from the confirm step whatever value arrives, then shows a generic
    // retry message.
    private fun handleGeofenceDeletionError(err: Boolean) {
        vLoadingSpinner?.visibility = View.GONE
        view?.vdeletebutton?.isEnabled = true
        setDisableBackPressed(false)
        showDialogFragment(
            InfoDialogFragment.newInstanceString(
                getString(R.string.geofence_deletion_error_title),
                getString(R.string.pleasetryagainlater)
            )
        )
    }

    // The lambdas are stored as fields so onChanged and removeOnChangedCallback receive the same
    // instances, and removal can match the registered observer.
    private val unauthorizedCallback = { auth: Boolean -> handleUnauthorizedCallback(auth)}
    private val geofenceDeletedCallback = { deleted: Boolean -> handleGeofenceDeleted(deleted)}
    private val geofenceDeletionErrorCallback = { err: Boolean -> handleGeofenceDeletionError(err)}


    companion object {
        private const val ARG_HOME_ID = "homeId"
        private const val ARG_NAME_JSON = "namejson"
        private const val ARG_MOBILE_ID = "mobileId"

        /**
         * Packs the three values under the keys that the lazy properties read back.
         */
        fun newInstance(homeId: String, nameJson: String?, mobileId: String): GeofencingDeviceFragment {
            val bundle = Bundle()
            val fragment = GeofencingDeviceFragment()
            bundle.apply { putString(ARG_HOME_ID, homeId); putString(ARG_NAME_JSON, nameJson); putString(ARG_MOBILE_ID, mobileId) }
            fragment.arguments = bundle
            return fragment
        }
    }
}
