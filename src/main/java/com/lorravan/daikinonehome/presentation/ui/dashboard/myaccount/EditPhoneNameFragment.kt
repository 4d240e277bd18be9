/*
 * Lets the user rename this phone's geofence entries, then waits for the view model to report that
 * the change is done. The name JSON passed to newInstance fills the text field. Tapping save locks
 * the button and back navigation, starts the spinner, and writes the new name into the config name
 * and into every locally stored geofence, each of which goes to the database through the view
 * model. Completion arrives on the view model's nameChanged signal, which is observed only between
 * onResume and onPause; it unlocks the screen and shows a dialog whose OK navigates back. An
 * unchanged name skips the rewrite and calls that handler directly, and an unauthorized signal
 * logs the user out.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.NameStructure
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.EditPhoneNameViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.google.gson.Gson

class EditPhoneNameFragment : BaseFragment<EditPhoneNameViewModel>() {

    private var vLoadingSpinner: ImageView? = null
    /**
     * Read once, on first access; it falls back to an empty string when the fragment has no
     * arguments.
     */
    private val nameJson: String by lazy { arguments?.getString(ARG_NAME_JSON) ?: "" }

    companion object {
        private const val ARG_NAME_JSON = "namejson"

        /**
         * Puts the name JSON into the fragment's arguments, which Android restores when it
         * recreates the fragment.
         */
        fun newInstance(nameJson: String): EditPhoneNameFragment {
            return EditPhoneNameFragment().also {
                val args = Bundle()
                args.putString(ARG_NAME_JSON, nameJson)
                it.arguments = args
            }
        }
    }

    override fun onCreateViewModel(): EditPhoneNameViewModel = ViewModelProvider(this).get(EditPhoneNameViewModel::class.java)

    override fun getTitle(): String =resources.getString(R.string.edit_phone_name_dialog_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_edit_phone_name

    override fun showHomeIcon(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vLoadingSpinner = requireView().findViewById(R.id.loading_spinner)

        requireView().findViewById<Button>(R.id.vsavebutton).setOnClickListener {
            // Stays disabled until handleNameChanged(true) re-enables it, which stops repeat saves
            // while the update runs.
            requireView().findViewById<Button>(R.id.vsavebutton).isEnabled = false
            val newName = requireView().findViewById<EditText>(R.id.vPhoneName).text.toString()
            vLoadingSpinner?.visibility = View.VISIBLE
            setDisableBackPressed(true)
            // Precondition: the spinner view's background must be an AnimationDrawable, or this
            // cast throws.
            val spinnerAnimation: AnimationDrawable = vLoadingSpinner?.background as AnimationDrawable
            spinnerAnimation.start()
            // Kept so the confirmation dialog can show the name that was saved.
            eName = newName
            updateGeofenceName(newName)
        }

        requireView().findViewById<EditText>(R.id.vPhoneName).setText(Domain.config.getGeofenceNameFromName(nameJson))
        // Places the cursor after the prefilled text.
        requireView().findViewById<EditText>(R.id.vPhoneName).setSelection(requireView().findViewById<EditText>(R.id.vPhoneName).text.length)
        requireView().findViewById<EditText>(R.id.vPhoneName).requestFocus()
    }


    private fun updateGeofenceName(newName: String) {
        // When the name is unchanged, nothing is written and the success path runs at once,
        // without waiting for the view model.
        if (newName == Domain.config.getGeofenceNameFromName(nameJson)) {
            handleNameChanged(true)
            return
        }
        val geofenceNameStructure = Gson().fromJson(Domain.config.geofenceName, NameStructure::class.java)
        // Only the first field is replaced, and ti, ph and s are carried over; for example, a
        // stored name A with given ti/ph/s values becomes newName with those same values.
        val nameStructure: NameStructure = NameStructure(newName, geofenceNameStructure.ti, geofenceNameStructure.ph, geofenceNameStructure.s)
        Domain.config.geofenceName = Gson().toJson(nameStructure)

        val newList: ArrayList<Geofences> = arrayListOf()

        // Each stored geofence is rebuilt with the new name, saved to the database through the
        // view model, and collected so the local list can be replaced as a whole afterwards.
        for (geofence in Domain.config.storedLocalGeofencesList_2) {
            val geofenceNameStructure = Gson().fromJson(geofence.name, NameStructure::class.java)
            val nameStructure: NameStructure = NameStructure(newName, geofenceNameStructure.ti, geofenceNameStructure.ph, geofenceNameStructure.s)

            val newNameJson = Gson().toJson(nameStructure)
            val geofence = Geofences(geofence.email, geofence.locationid, geofence.id, newNameJson)
            newList.add(geofence)
            viewModel.replaceGeofenceInDB(geofence)
        }

        Domain.config.setLocalGeofencesList(newList)
    }

    /**
     * Only a true value acts; false leaves the spinner visible, the button disabled and back
     * navigation blocked.
     */
    private fun handleNameChanged(changed: Boolean) {
        if (changed) {
            vLoadingSpinner?.visibility = View.GONE
            setDisableBackPressed(false)
            requireView().findViewById<Button>(R.id.vsavebutton).isEnabled = true
            val geofenceChanged = getString(R.string.geofence_device_name_changed_title)
            val info = getString(R.string.geofence_device_name_message, eName)
            val dialog = InfoDialogFragment.newInstanceString(
                    title = geofenceChanged,
                    message = info)

            dialog.setOkCallback {
                backPressed()
            }
            showDialogFragment(dialog)
        }
    }

    private var eName = ""

    /**
     * Kept in a field so that onPause removes the same instance that onResume registered.
     */
    private val nameChangedCallback: (Boolean) -> Unit = this::handleNameChanged

    override fun onResume() {
        super.onResume()
        onChanged(viewModel.nameChanged, nameChangedCallback)
        onChanged(viewModel.unauthorized, unauthorizedCallback)
    }

    override fun onPause() {
        super.onPause()
        removeOnChangedCallback(viewModel.nameChanged, nameChangedCallback)
        removeOnChangedCallback(viewModel.unauthorized, unauthorizedCallback)
    }

    private fun handleUnauthorizedCallback(auth: Boolean) {
        // Logs out only when the flag is true and both context and activity are still available;
        // otherwise it returns without doing anything.
        auth.takeIf { it }
                ?.let { LogoutHandler(context ?: return@let, activity ?: return@let).logout() }
    }

    val unauthorizedCallback: (Boolean) -> Unit = this::handleUnauthorizedCallback
}
