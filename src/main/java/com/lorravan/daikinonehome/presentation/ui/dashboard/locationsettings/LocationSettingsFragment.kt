/*
 * Drives the location settings screen for one home: renaming the location, opening address and
 * geofence sub-screens, turning geofencing on or off, and deleting the location. onViewCreated
 * subscribes each view model output to a callback here. Each onResume calls loadThermostats, and
 * its callback either fetches geofences or first clears a stale active geofence; both routes end
 * in setup() and fetchLocationDetails(), whose reply fills the form. The geofence switch passes
 * through permission checks to createGeofence or fetchGeofencesForDeletion, and the matching
 * callbacks update Domain.config, the switch and the rows. Every request turns on the spinner and
 * blocks back presses, and a later callback turns them off, while flags such as firstStart,
 * isInitLocationRc, deletingLocation and clearingGeofenceForThermostatReset decide which steps a
 * callback takes.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateLocation
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.ExtendedAddresses
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.presentation.extensions.dialog
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.base.Notifier
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.dashboard.connecteddevices.ConnectedDevicesFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.GeofenceRangeFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.GeofencingDevicesFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.EditAddressFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.remoteaccess.RemoteAccessFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextViewV2
import com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat
import com.lorravan.daikinonehome.presentation.widgets.DeleteTextView
import com.google.android.gms.location.LocationServices
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.DecimalFormat
import kotlin.math.abs

class LocationSettingsFragment : BaseFragment<LocationSettingsViewModel>() {
    /**
     * Assigned in onAttach, so any permission call or activity result that arrives before attach
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var requestPermission : RequestPermission
    /**
     * Read once from the arguments that newInstance sets, and an empty string when they are
     * missing; every Domain.config lookup and view model request on this screen is keyed by it.
     */
    private val homeId: String by lazy { arguments?.getString(ARG_HOME_ID) ?: "" }
    /**
     * Falls back to 0 without arguments, and because it is lazy it keeps the launch-time count
     * even after loadThermostats reports a different list. With 0, checkChangedListener refuses to
     * turn geofencing on.
     */
    private val noOfTherms: Int by lazy { arguments?.getInt(ARG_NO_OF_THERMOSTATS) ?: 0 }
    /**
     * Set only when the inflated menu contains action_done; onOptionsItemSelected touches it only
     * after that item was selected, so it is initialised by then.
     */
    private lateinit var menuDone: MenuItem;
    /**
     * Built by initMenuDoneChangeListener and attached to the name field once, on the first
     * location retrieval for the view.
     */
    var textWatcher: TextWatcher? = null
    /**
     * Reset to true on every view creation, so checkLocationData sets the switch from stored data
     * exactly once per view.
     */
    var firstStart = true
    /**
     * Refreshed in initMenuDoneChangeListener; locationRetrievedCallback writes the address text
     * through it, so it must point at the current view's row.
     */
    var addressEditText: ArrowTextViewV2? = null

    /**
     * True from the delete click until the user cancels or a geofence deletion completes; while
     * set, geofenceDeletedCallback leaves the spinner and back block for locationDeletedCallback
     * to clear.
     */
    private var deletingLocation = false

    /**
     * Guards the one-time filling of the name field so that later location replies never overwrite
     * what the user has typed.
     */
    var isInitLocationRc = false
    private var replacedHome: Home? = null
    /**
     * Snapshot taken when delete is clicked, so the confirmation can still show the name after
     * Domain.config.deleteHome has run.
     */
    private var localHome: Home? = null

    /**
     * Set when the thermostat list comes back empty while a geofence is still active.
     * geofenceDeletedCallback then skips its dialog and resumes the setup chain that
     * thermostatsRetreivedCallback postponed.
     */
    private var clearingGeofenceForThermostatReset = false

    /**
     * Mirrors the geofence count from the last geofence retrieval.
     */
    private var noOfPhones = 0


    /**
     * Last address received from the view model. saveNewLocationName reuses its address fields
     * with the typed name, so saving before any reply would send the defaults of HomeLocation().
     */
    private var currHome = HomeLocation()

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the fragment
     * and is not shared with the activity.
     */
    override fun onCreateViewModel(): LocationSettingsViewModel {
        return ViewModelProvider(this).get(LocationSettingsViewModel::class.java)
    }

    override fun getTitle(): String {
        return getString(R.string.title_location_settings)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fresh RequestPermission is bound to this fragment on each attach, before any
        // permission flow can start.
        requestPermission = RequestPermission(this)
    }

    /**
     * Attached only in updateStateViews, so switch changes made before setup() run no handlers.
     * With noOfTherms 0, turning the switch on snaps it back off; the second callback also sets
     * false, which is no change, so no handler ever runs.
     */
    private val checkChangedListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            // a tag marks a programmatic change that must not trigger the handlers
            if(buttonView.tag != null) {
                return@OnCheckedChangeListener
            }
            Log.d("isenx", "1 ccl " + view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.isEnabled )
            if(noOfTherms == 0) {
                view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setChecked(false)
            } else if(isChecked) {
                // Turning the switch on starts the permission chain, which ends in granted().
                permissionNextStep()
            } else {
                handleUnchecked()
            }
        }

    /**
     * The tag makes checkChangedListener return early for this one change. It has to be cleared
     * afterwards, or every later user toggle would also be ignored.
     */
    private fun setCheckedWithoutRecall(flag : Boolean) {
        view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setTag(true)
        view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setChecked(flag)
        view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setTag(null)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts. It is launched from the settings dialog, and whatever the result
     * code, the permission is re-read and passed to granted with isUserSkip true, so a
     * still-denied permission does not reopen the dialog.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            setShowSpinner(false)
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
            }
            granted(requestPermission.isLocationPermissionGranted(), true)
        }

    /**
     * Gives the settings dialog access to the launcher registered above.
     */
    fun getStartForResult():  ActivityResultLauncher<Intent> {
        return startForResult;
    }
    /**
     * Two checks in sequence: checkPermissions handles the denied case locally, and only when
     * permission is held does RequestPermission.checkPermissions run, after which granted()
     * receives the permission state read fresh at that moment.
     */
    fun permissionNextStep() {
        // should check permissions
        checkPermissions {
            requestPermission.checkPermissions {
                granted(requestPermission.isLocationPermissionGranted())
            }
        }
    }

    /**
     * On denial it runs handleUnchecked, which deletes the geofence if one is active, and shows
     * the settings dialog; the callback is skipped entirely.
     */
    fun checkPermissions(call: () -> Unit) {
        if (!requestPermission.isLocationPermissionGranted()){
            handleUnchecked()
            showPermissionMessage()
            return;
        }
        call();
    }

    /**
     * Chooses the body text by platform level: API 28 (P) and below get the _v9 string, newer
     * versions the other one. Open settings goes to this app's details page through
     * startForResult. Cancel calls setChecked without the tag, so if the switch is still on,
     * checkChangedListener also runs handleUnchecked.
     */
    private fun showPermissionMessage () {
        // let user to app settings
        var rid = R.string.location_service_permissions_body_v9
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            rid = R.string.location_service_permissions_body
        }
        dialog(
            getString(R.string.location_service_permissions),
            getString(rid),
            getString(R.string.open_settings) to {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.parse("package:" + context?.packageName)
                intent.data = uri
                getStartForResult().launch(intent)
            },
            getString(R.string.cancel__) to {
                view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setEnabled(true)
                view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setChecked(false)
                setShowSpinner(false)
            }
        )
    }

    /**
     * When permission is denied, the switch is turned off silently and re-enabled, and the dialog
     * is shown unless the call came back from the settings screen. For example, returning from
     * settings without granting calls granted(false, true), which leaves the switch off and shows
     * no dialog.
     */
    fun granted(granted: Boolean, isUserSkip: Boolean = false) {
        if (!granted) {
            Log.d("permix", "in LocationSettingsFragment results  false")
            view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setEnabled(true)
            setCheckedWithoutRecall(false)
            Log.d("isenx", "onrequestpermissionscallback not granted " + view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.isEnabled )
            if (!isUserSkip) {
                showPermissionMessage()
            }
        } else {
            handleChecked()
        }
    }

    /**
     * Spinner and back block stay on until geofenceCreatedCallback or
     * errorOnGeofenceCreatedCallback clears them. The range row is shown before the result
     * arrives, and requireView throws if the view is already gone.
     */
    private fun handleChecked() {
        Log.d("permix", "in checkchangedlistener toggled on  " + homeId)
        setShowSpinner(true)
        setDisableBackPressed(true)
        viewModel.createGeofence(homeId)
        setVisible(
            requireView().findViewById<View>(R.id.vGeofenceRange),
            true
        )
    }
    /**
     * Deletion is requested only when the stored active geofence is not the literal string "null",
     * which this screen writes to mean none. The reply arrives in geofenceDeletedCallback. Without
     * an active geofence the spinner is dropped at once, and both rows are hidden in either case.
     */
    private fun handleUnchecked() {
        Log.d("permix", "toggled off  " + homeId)
        setShowSpinner(true)
        setDisableBackPressed(true)
        if (Domain.config.getActiveGeofence(homeId) != "null") {
            viewModel.fetchGeofencesForDeletion(homeId, 1)
        } else {
            setShowSpinner(false)
            setDisableBackPressed(false)
        }
        view?.findViewById<ArrowTextView>(R.id.vGeofenceRange)
            ?.setVisibility(View.GONE)
        view?.findViewById<ArrowTextView>(R.id.vGeofenceDevices)
            ?.setVisibility(View.GONE)
    }

    override fun onDestroyView() {
        viewModel.dispatchAll()
        super.onDestroyView()
        // The spinner is hidden after teardown so that a request still pending cannot leave it
        // showing once this view is gone.
        setShowSpinner(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_location_settings
    }

    /**
     * firstStart and isInitLocationRc are reset before super so that a recreated view, for example
     * after returning from a sub-screen, fills the switch and name again. The spinner shown here
     * stays until the first location reply calls hideSpinnerAfterFirstInit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firstStart = true
        isInitLocationRc = false
        super.onViewCreated(view, savedInstanceState)
        setShowSpinner(true)
        // Set before onResume issues any request, so the view model works on this home.
        viewModel.homeId = homeId
        Log.d("permix", "onviewcreated")
        setBackPressedCallback({
            Log.d(TAG, "do back pressed")
            backPressed()
        })
        // Each plusAssign links one view model output to the callback field of the same purpose
        // declared below.
        with(viewModel) {
            plusAssign(returnedLocation, locationRetrievedCallback)
            plusAssign(locationReplaced, locationReplacedCallback)
            plusAssign(locationDeletionError, locationDeletionErrorCallback)
            plusAssign(deleteThermostatError, deleteThermostatErrorCallback)
            plusAssign(locationDeleted, locationDeletedCallback)
            plusAssign(errorOnGeofenceCreated, errorOnGeofenceCreatedCallback)
            plusAssign(geofenceCreated, geofenceCreatedCallback)
            plusAssign(mGeofenceDeleted, geofenceDeletedCallback)
            plusAssign(mGeofencesRetrieved, geofencesRetrievedCallback)
            plusAssign(deviceList, thermostatsRetreivedCallback)
            plusAssign(deviceDeletedTimeout, deviceDeletedCallback)
            plusAssign(deviceCreatedTimeout, deviceCreatedCallback)
            plusAssign(deviceRetrievedTimeout, deviceRetrievedCallback)
            plusAssign(locationReplacedTimeout, locationReplacedTimeoutCallback)
            plusAssign(locationDetailsRetrieveTimeout, locationDetailsRetrievedTimeoutCallback)
            plusAssign(locationRetrievedTimeout, locationRetrievedTimeoutCallback)
            plusAssign(locationPostedTimeout, locationPostedTimeoutCallback)
            plusAssign(locationDeletedTimeout, locationDeletedTimeoutCallback)
            plusAssign(unauthorized, unauthorizedCallback)
        }
        view.findViewById<ArrowTextView>(R.id.vRemoteAccess).setOnClickListener {
            openFragment(RemoteAccessFragment.newInstance(homeId), true)
        }
        // Spinner, back block and deletingLocation are set before the dialog opens. The dialog
        // cannot be dismissed by tapping outside, so only Delete or Cancel resolves it. Delete
        // calls remove, whose outcome arrives in locationDeletedCallback or
        // locationDeletionErrorCallback, and Cancel undoes all three settings.
        view.findViewById<DeleteTextView>(R.id.vDeleteLocation).setOnClickListener(
            View.OnClickListener { v ->
                setDisableBackPressed(true)
                deletingLocation = true
                setShowSpinner(true)
                val context = context
                if (context != null) {
                    localHome = Domain.config.getHome(homeId)
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(resources.getString(R.string.delete_dialog_title))
                    builder.setMessage(resources.getString(R.string.delete_dialog_message))
                    builder.setPositiveButton(resources.getString(R.string.delete)) { halt, _ ->
                        viewModel.remove(homeId);
                        halt.dismiss()
                    }
                    builder.setCancelable(false)
                    builder.setNegativeButton(resources.getString(R.string.cancel)) { halt, _ ->
                        setShowSpinner(false)
                        setDisableBackPressed(false)
                        deletingLocation = false;
                        halt.dismiss()
                    }
                    val dialog = builder.create()
                    dialog.show()
                }
            })
        view.findViewById<Button>(R.id.vsavebutton).setOnClickListener(
            View.OnClickListener {
                // Stays disabled until handleReplacedLocation or the first location reply enables
                // it again, which stops repeated submits.
                view.findViewById<Button>(R.id.vsavebutton).isEnabled = false
                saveNewLocationName();
            }
        )
        view.findViewById<ArrowTextViewV2>(R.id.vAddress).setOnClickListener(
            View.OnClickListener {
                // Only an exactly empty name is rejected, so a name of spaces passes. Otherwise
                // the typed name and noOfTherms are handed to EditAddressFragment.
                if (view.findViewById<EditText>(R.id.vLocationName).text.toString() == "") {
                    val errorDialog = InfoDialogFragment.newInstanceString(
                        "Empty location name",
                        resources.getString(R.string.error_empty_home_name)
                    )
                    showDialogFragment(errorDialog)
                } else {
                    openFragment(
                        EditAddressFragment.newInstance(homeId,
                            view.findViewById<EditText>(R.id.vLocationName).text.toString(),
                            noOfTherms),
                        true);
                }
            }
        )
        // set the miles
        val mo = Domain.config.getHome(homeId).radius * 0.000621371
        val miles = DecimalFormat("##.#").format(mo)
        view.findViewById<ArrowTextView>(R.id.vGeofenceRange)
            .setSecondaryText("$miles miles")
        // The range screen receives the switch state as it is at the moment of the click.
        view.findViewById<ArrowTextView>(R.id.vGeofenceRange).setOnClickListener(
            View.OnClickListener { _ ->
                openFragment(GeofenceRangeFragment.newInstance(homeId,
                    view.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence).isChecked))
            }
        )
        view.findViewById<ArrowTextView>(R.id.vGeofenceDevices).setOnClickListener(
            View.OnClickListener {
                openFragment(GeofencingDevicesFragment.newInstance(homeId), true)
            }
        )
        view.findViewById<ArrowTextView>(R.id.vConnectedDevices).setOnClickListener(
            View.OnClickListener {
                openFragment(ConnectedDevicesFragment.newInstance(homeId), true)
            }
        )
        // Clears the view model's geofences and writes the "null" marker locally; the switch and
        // rows are left unchanged.
        view.findViewById<DeleteTextView>(R.id.vcleargeofence).setOnClickListener(
            View.OnClickListener {
                viewModel.clearGeofences()
                Domain.config.putActiveGeofence(homeId, "null")
            }
        )
    }

    override fun onResume() {
        Log.d("permix", "onresume")
        Log.d("permix", "on resume " + view?.findViewById<ArrowTextView>(R.id.vGeofenceRange)?.visibility)
        super.onResume()
        // validateGeofenceName runs on every resume, before the thermostat load starts.
        viewModel.validateGeofenceName()
        // Each resume replaces the textWatcher field with a new watcher object.
        initMenuDoneChangeListener()
        // Its reply in thermostatsRetreivedCallback drives the remaining setup steps.
        viewModel.loadThermostats(homeId)
        view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setEnabled(true)
        Log.d("isenx", "onresume " + view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.isEnabled)
        // Remote access is offered only when the view model counts more than zero thermostats for
        // this home.
        setVisible(
            requireView().findViewById<View>(R.id.vRemoteAccess),
            viewModel.thermostatLength(homeId) > 0
        )
        view?.findViewById<EditText>(R.id.vLocationName)?.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard that onResume may have opened by focusing the name field.
        hideKeyboard();
        Log.d("permix", "on pause " + view?.findViewById<ArrowTextView>(R.id.vGeofenceRange)?.visibility)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_done, menu)
        // If the menu has no action_done item, menuDone stays uninitialised.
        menu.findItem(R.id.action_done)?.let { menuDone = it }
    }

    /**
     * The done item only disables itself and consumes the event; nothing is saved here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            menuDone.isEnabled = false
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Combines the typed name with the address fields of currHome. Validity is read from
     * CreateLocation itself, not from the built object. A valid result calls editLocation, whose
     * reply goes to locationReplacedCallback, and an invalid one shows an error dialog whose only
     * button dismisses it. With no context attached, nothing happens.
     */
    private fun saveNewLocationName() {
        val location = getContext()?.let {
        CreateLocation.builder(
                it, view?.findViewById<EditText>(R.id.vLocationName)?.text.toString(),
                currHome.address, currHome.city, currHome.province, currHome.postalCode, currHome.country
            )
        }

        if (location != null) {
            if (CreateLocation.valid) {
                setShowSpinner(true)
                setDisableBackPressed(true)
                replacedHome = Domain.config.getHome(homeId)
                    .let {
                        Home(
                            homeId, it.name,
                            location.latitude.toDouble(), location.longitude.toDouble(), it.radius, it.hasGeofence
                        )
                    }
                viewModel.editLocation(homeId, location)
            } else {
                getContext()?.let {
                    val builder = AlertDialog.Builder(it)
                    builder.setTitle(resources.getString(R.string.error_geocode_failure_title))
                    builder.setMessage(resources.getString(R.string.error_geocode_failure_message))
                    builder.setPositiveButton("REENTER") { halt, _ ->
                        halt.dismiss()
                    }
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }
    }

    /**
     * Any edit of the name field reveals the bottom navigation, which the first location reply and
     * handleReplacedLocation hide again.
     */
    private fun initMenuDoneChangeListener() {
        addressEditText = view?.findViewById<ArrowTextViewV2>(R.id.vAddress);
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setVisible(
                    requireView().findViewById<View>(R.id.vBottomNavigation),
                    true
                );
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
    }

    /**
     * The address row and back presses stay disabled until locationRetrievedCallback enables them
     * again, so the user cannot edit an address that has not loaded yet.
     */
    private fun fetchLocationDetails() {
        setDisableBackPressed(true)
        view?.findViewById<ArrowTextViewV2>(R.id.vAddress)?.isEnabled = false
        viewModel.fetchLocationDetails(homeId)
    }

    /**
     * Runs once per view. The switch is on exactly when the local mobile id for this home is not
     * the "null" marker. setup() calls this before updateStateViews attaches the listener, so this
     * change triggers no geofence request.
     */
    fun checkLocationData() {
        if (!firstStart) {
            Log.w(TAG, "State  changed")
            return
        }
        firstStart = false
        if (getContext() != null) {
            val mobileId = Domain.config.getLocalMobileIdForLocation(homeId)
            view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)
                ?.setChecked(mobileId != "null")
        }
    }


    /**
     * The vAddress check skips replies that arrive after the view has been torn down, and logs
     * them to Crashlytics. Each reply refreshes currHome and the address text, but the name field,
     * save button and spinner are handled only on the first reply.
     */
    private val locationRetrievedCallback: (HomeLocation) -> Unit = {
        home ->
        if (view?.findViewById<View>(R.id.vAddress) != null) {
            view?.findViewById<ArrowTextViewV2>(R.id.vAddress)?.isEnabled = true;
            setDisableBackPressed(false);
            currHome = HomeLocation(home.id, home.name,
                home.address, home.city, home.province, home.postalCode, home.country,
                home.timeZone,
                home.latitude, home.longitude, home.hasOwner)
            // Only the first element of the converted pair is shown as the address.
            val address = ExtendedAddresses.convertAddress(home.address);
            addressEditText?.setSecondaryText(address.first);
            addressEditText?.setSecondaryTextEllipsize();
            // The name field is filled only on the first retrieval for this view, so later
            // retrievals never overwrite what the user typed.
            if (!isInitLocationRc) {
                isInitLocationRc = true
                view?.findViewById<EditText>(R.id.vLocationName)?.setText(home.name)
                val text = view?.findViewById<EditText>(R.id.vLocationName)?.getText()
                if (text != null) {
                    // The cursor is moved to the end only when the stored name is not empty.
                    if (text.toString() != "")
                        view?.findViewById<EditText>(R.id.vLocationName)?.setSelection(text.length);
                }
                // The bottom navigation is hidden for the freshly loaded form, and the watcher
                // below shows it again when the user edits the name.
                setVisible(
                    requireView().findViewById<View>(R.id.vBottomNavigation),
                    false
                )
                view?.findViewById<Button>(R.id.vsavebutton)?.isEnabled = true
                // The watcher is attached after setText, so loading the stored name does not
                // reveal the bottom navigation. The reply can come before onResume has made it.
                if (textWatcher == null) initMenuDoneChangeListener()
                view?.findViewById<EditText>(R.id.vLocationName)?.addTextChangedListener(textWatcher)
                hideSpinnerAfterFirstInit();
                hideKeyboard();
            }
        } else {
            FirebaseCrashlytics.getInstance().log("handleRetrievedLocation vAddress==null")
        }
    }

    private val locationReplacedCallback: (CreateLocationResponse) -> Unit = {
        locationReplacedResponse -> handleReplacedLocation(locationReplacedResponse)
    }


    /**
     * The order matters: checkLocationData sets the switch before updateStateViews attaches the
     * listener, so the initial state does not start a create or delete request.
     */
    private fun setup() {
        checkLocationData()
        updateStateViews()
    }

    /**
     * The range and devices rows follow the switch. Attaching the same listener again on later
     * calls does no harm.
     */
    private fun updateStateViews() {
        if (view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.isChecked == true) {
            view?.findViewById<ArrowTextView>(R.id.vGeofenceRange)?.setVisibility(View.VISIBLE)
            view?.findViewById<ArrowTextView>(R.id.vGeofenceDevices)?.setVisibility(View.VISIBLE)
        } else {
            view?.findViewById<ArrowTextView>(R.id.vGeofenceRange)
                ?.setVisibility(View.GONE)
            view?.findViewById<ArrowTextView>(R.id.vGeofenceDevices)
                ?.setVisibility(View.GONE)
        }
        view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)
            ?.setOnCheckedChangeListener(checkChangedListener)
    }
    fun hideSpinnerAfterFirstInit() =setShowSpinner(false);


    private val locationDeletionErrorCallback : (String) -> Unit = {
            errorMessage -> handleLocationDeletionError(errorMessage)
    }

    private val deleteThermostatErrorCallback: (String) -> Unit = {
        errorMessage ->  handleDeleteThermostatError(errorMessage)
    }
    /**
     * Only a true result acts on the data: it removes the home locally, shows the name from the
     * localHome snapshot, and clears the geofence marker. If localHome were null, Kotlin's
     * nullable string plus would show "null deleted.".
     */
    private val locationDeletedCallback: (Boolean) -> Unit = {
            deleted ->
        Log.d("LocationSettingsF.", "locationDeletedCallback")
        setShowSpinner(false)
        setDisableBackPressed(false)
        if(deleted) {
            Domain.config.deleteHome(homeId)
            val informationDialog = InfoDialogFragment.newInstanceString(
                "location deleted", localHome?.name + " deleted."
            )
            // The dialog's OK callback is given a LocationDeletedAction built with this fragment.
            informationDialog.setOkCallback(LocationDeletedAction(this))
            showDialogFragment(informationDialog)
            Domain.config.putActiveGeofence(homeId, "null")
        }
    }

    /**
     * An error containing "fetchfail" restarts the setup chain instead of showing a dialog. Any
     * other error shows a dialog, whose title switches when the text contains " deletion", and
     * stores hasGeofence false for the home.
     */
    private val errorOnGeofenceCreatedCallback :(String) -> Unit = {
        geofenceErrorResponse ->
        setShowSpinner(false)
        setDisableBackPressed(false)
        view?.findViewById<ArrowTextView>(R.id.vGeofenceDevices)?.isEnabled = true
        if(geofenceErrorResponse.contains("fetchfail")) {
            setup()
            fetchLocationDetails()
        } else {
            var title = resources.getString(R.string.geofence_error_title)
            var message = resources.getString(R.string.pleasetryagainlater)
            if(geofenceErrorResponse.contains(" deletion")) {
                geofenceErrorResponse.replace(" deletion","")
                title = resources.getString(R.string.geofence_deletion_error_title)
                message = resources.getString(R.string.pleasetryagainlater)
            }
            val informationDialog = InfoDialogFragment.newInstanceString(
                title,
                message
            )
            showDialogFragment(informationDialog)
            val home = Domain.config.getHome(homeId)
            home.hasGeofence = false
            Domain.config.insertHomeUpdate(home)
            Log.d("LocationSettingsF.", "permix create geofence error false");
            // Called without the tag, so if the listener is attached and the switch was on,
            // checkChangedListener also runs.
            view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setChecked(false)
        }
    }
    /**
     * A payload of "null" is ignored completely. Any other value removes the geofence from the
     * local store and the geofence records, sets hasGeofence false, drops the view model's entry
     * for this home, and writes the "null" marker.
     */
    private val geofenceDeletedCallback:  (String) -> Unit = {
            s: String ->
        Log.d("geocheck", "in fragment mGeofenceDeleted to " + s)
        val home = Domain.config.getHome(homeId)
        view?.findViewById<ArrowTextView>(R.id.vGeofenceDevices)?.isEnabled = true
        if (s != "null") {
            if (!deletingLocation) {
                setShowSpinner(false)
            }
            val name: String? = Domain.config.getHome(homeId).name
            val success =
                getString(R.string.geofence_deleted_title) as String
            val failure =
                getString(R.string.geofence_deleted_message, name) as String

            // when the geofence is dropped because the location has no
            // thermostats left, the deletion message is not shown
            if (!clearingGeofenceForThermostatReset) {
                // Suppressed in the thermostat reset case, where the user did not ask for the
                // deletion.
                showDialogFragment(InfoDialogFragment.newInstanceString(success, failure))
            }
            if (!deletingLocation) {
                setDisableBackPressed(false)
            }
            deletingLocation = false;
            Log.d("isenx", "ingeofencedeleted " + view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.isEnabled )
            view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setEnabled(true);
            val mobileId = Domain.config.getLocalMobileIdForLocation(homeId)
            Log.d("geocheck", "removing  " + homeId + " MOBILEID = " + mobileId)
            Domain.config.deleteLocalGeofence(homeId,mobileId)
            Domain.config.deleteGeofence(Geofence(homeId, mobileId));
            home.hasGeofence = false
            Domain.config.insertHomeUpdate(home)
            viewModel.homeGeofence?.remove(homeId)
            Domain.config.putActiveGeofence(homeId, "null")
            // In the thermostat reset case, the setup chain that thermostatsRetreivedCallback
            // postponed runs here.
            if (clearingGeofenceForThermostatReset) {
                setup()
                fetchLocationDetails()
                clearingGeofenceForThermostatReset = false
            }
            // The flag is cleared on every non-"null" deletion, not only in the reset case.
            clearingGeofenceForThermostatReset = false
        }
    }

    /**
     * A false result only clears the spinner and back block. On success the switch is normally
     * already on from the user's toggle, so setChecked(true) does not fire the listener.
     */
    private val geofenceCreatedCallback: (Boolean) -> Unit = {
        created -> run {
            setShowSpinner(false)
            setDisableBackPressed(false)
            view?.findViewById<ArrowTextView>(R.id.vGeofenceDevices)?.isEnabled = true
            if(created){
                val name = Domain.config.getHome(homeId).name
                val success = getString(R.string.geofence_created_title)
                val message = getString(R.string.geofence_created_message, name)
                showDialogFragment(InfoDialogFragment.newInstanceString(success, message))
                view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setEnabled(true);
                Log.d(TAG, "isenx ingeofencecreated " + view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.isEnabled )
                view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)?.setChecked(true)
                view?.findViewById<ArrowTextView>(R.id.vGeofenceRange)
                    ?.setVisibility(View.VISIBLE)
                Log.d(TAG, "countx in created " + noOfPhones)
                // The label is singular only for exactly one phone: a count of 1 gives "1 phone"
                // and 0 gives "0 phones".
                val count = getPhoneCount()
                var phones = count.toString()
                val label = if(count == 1) "phone" else "phones"
                phones += " " + label
                Log.d(TAG, "vGeofenceDevices " + label)
                view?.findViewById<ArrowTextView>(R.id.vGeofenceDevices)?.setSecondaryText(phones)
                view?.findViewById<ArrowTextView>(R.id.vGeofenceDevices)?.visibility = View.VISIBLE
                view?.findViewById<ArrowTextView>(R.id.vGeofenceDevices)?.isEnabled = true
                showNotification()
            }
        }
    }

    /**
     * Runs only when the request succeeded and the fragment is attached. An empty list writes the
     * "null" marker before setup() runs, so checkLocationData and the rows see the cleared state.
     */
    private val geofencesRetrievedCallback: (Boolean) -> Unit = {
            success ->
        if (success && context != null) {
            val num = Domain.config.geofenceList.size
            if (num == 0)
                Domain.config.putActiveGeofence(homeId, "null")
            setup()
            fetchLocationDetails()

            // For example, 2 geofences give "2 phones".
            val phones = "$num ${if (num == 1) "phone" else "phones"}"
            view?.findViewById<ArrowTextView>(R.id.vGeofenceDevices)
                ?.setSecondaryText(phones)
            noOfPhones = num
            Log.d("countx", " in retrieved " + num + " " +
                Domain.config.geofenceList.size)
            Log.d("vGeofenceDevices", phones)
        }
    }

    /**
     * Starts from the size of the geofence list. It returns that size unchanged at the first
     * geofence whose phone id, derived from its name, is empty; otherwise it returns size + 1. For
     * example, two geofences with non-empty ids give 3, and an empty list gives 1.
     */
    private fun getPhoneCount(): Int {
        var sz = Domain.config.geofenceList.size
        Log.d("countx", "phone id " + Domain.config.phoneId);
            val phoneid = Domain.config.phoneId  // gets current device id
        for (gf in Domain.config.geofenceList) {
            val id = Domain.config.getGeofencePhoneIdFromName(gf.locationid)
            Log.d(
                "countx",
                "sz " + sz + " id " + id + " " + homeId + " " + gf.locationid
                        + " " + (id == phoneid) + " " + (id == homeId)
            )
            if (id == "") {
                Log.d("countx", "returning sz $sz")
                return sz
            }
        }
        sz++
        Log.d("countx", "returning sz+1 $sz")
        return sz
    }

    /**
     * The count includes null entries in the list. With thermostats, the connected devices row
     * shows the count and fetchGeofences continues in geofencesRetrievedCallback. Without
     * thermostats, a stale active geofence is deleted first, and geofenceDeletedCallback then
     * resumes setup(); if there is none, setup runs at once.
     */
    private val thermostatsRetreivedCallback: (ArrayList<Thermostat?>) -> Unit = {
        list ->
        val number = list.size
        if (number > 0) {
            if (view?.findViewById<View>(R.id.vConnectedDevices) != null) {
                setVisible(
                    requireView().findViewById<View>(R.id.vConnectedDevices),
                    true
                )
                view?.findViewById<ArrowTextView>(R.id.vConnectedDevices)?.setSecondaryText(number.toString())
                view?.findViewById<TextView>(R.id.geofencingtext)
                    ?.setText(resources.getString(R.string.guide_location_settings))
            } else {
                FirebaseCrashlytics.getInstance().log("handleThermostatsRetrieved vConnectedDevices==null")
            }
            viewModel.fetchGeofences(homeId)
        } else {
            view?.findViewById<TextView>(R.id.geofencingtext)
                ?.setText(resources.getString(R.string.guide_location_settings_with_space))
            if (Domain.config.getActiveGeofence(homeId) != "null") {
                clearingGeofenceForThermostatReset = true
                // Called without the tag, so if the listener is already attached, this change also
                // passes through checkChangedListener.
                view?.findViewById<DecoratedSwitchCompat>(R.id.vUseGeofence)
                    ?.setChecked(false)
                setShowSpinner(true)
                setDisableBackPressed(true)
                viewModel.fetchGeofencesForDeletion(homeId,1)
                view?.findViewById<ArrowTextView>(R.id.vGeofenceRange)
                    ?.setVisibility(View.GONE)
                view?.findViewById<ArrowTextView>(R.id.vGeofenceDevices)
                    ?.setVisibility(View.GONE)
            } else {
                setup()
                fetchLocationDetails()
            }
        }
    }

    private val unauthorizedCallback: (Boolean) -> Unit = { auth -> handleUnauthorizedCallback(auth) }

    /**
     * The dialog shows generic text; the received message is not displayed.
     */
    private fun handleLocationDeletionError(s: String) {
        setShowSpinner(false)
        setDisableBackPressed(false)
        val success = getString(R.string.location_delete_error_title) as String
        val message = getString(R.string.pleasetryagainlater) as String
        showDialogFragment(InfoDialogFragment.newInstanceString(success, message))
    }

    /**
     * The server's message is shown as the dialog body.
     */
    private fun handleDeleteThermostatError(s: String) {
        setShowSpinner(false)
        setDisableBackPressed(false)
        val title = getString(R.string.label_error_thermostat_delete) as String
        showDialogFragment(InfoDialogFragment.newInstanceString(title, s))
    }

    /**
     * The response id must parse as an integer status code, and toInt throws on anything else. For
     * example, "204" shows the success dialog. A failure with a known exception name shows generic
     * retry text, and any other failure shows the server message.
     */
    private fun handleReplacedLocation(locationReplacedResponse: CreateLocationResponse) {
        setShowSpinner(false);
        setDisableBackPressed(false);
        view?.findViewById<Button>(R.id.vsavebutton)?.isEnabled = true
        setVisible(requireView().findViewById<View>(R.id.vBottomNavigation), false)
        val title: String;
        val message: String;
        val responseCode: String = locationReplacedResponse.id;
        if(responseCode.toInt() in 200..299) {
            val dialog = InfoDialogFragment.newInstanceString(
                "", "Location name updated");
            showDialogFragment(dialog)
        } else {
            if (locationReplacedResponse.message == "NotAuthorizedException") {
                title = resources.getString(R.string.replace_location_not_authorized)
                message = resources.getString(R.string.pleasetryagainlater)
            } else if (locationReplacedResponse.message == "InternalErrorException") {
                title = resources.getString(R.string.replace_location_not_authorized)
                message = resources.getString(R.string.pleasetryagainlater)
            } else {
                title = resources.getString(R.string.replace_location_not_authorized)
                message = locationReplacedResponse.message
            }
            val dialog = InfoDialogFragment.newInstanceString(title, message);
            showDialogFragment(dialog)
        }
    }

    /**
     * This and the timeout callbacks below react only to true, and each shows the same connection
     * dialog.
     */
    private val locationPostedTimeoutCallback: (Boolean) -> Unit = {
            timeout ->
        if(timeout) {
            showTimeoutFragment()
        }
    }

    private val locationReplacedTimeoutCallback: (Boolean) -> Unit = {
            timeout ->
        if(timeout) {
            showTimeoutFragment()
        }
    }

    private val deviceRetrievedCallback: (Boolean) -> Unit = {
            timeout ->
        if(timeout) {
            showTimeoutFragment()
        }
    }

    private val deviceDeletedCallback: (Boolean) -> Unit = {
            timeout -> if(timeout) {
                showTimeoutFragment()
            }
    }
    private val deviceCreatedCallback: (Boolean) -> Unit = {
            timeout -> if(timeout) {
                showTimeoutFragment()
            }
    }

    private val locationDeletedTimeoutCallback: (Boolean) -> Unit = {
            timeout -> if(timeout) {
                showTimeoutFragment()
            }
    }

    private val locationDetailsRetrievedTimeoutCallback: (Boolean) -> Unit = {
            timeout -> if(timeout) {
                showTimeoutFragment()
            }
    }

    private val locationRetrievedTimeoutCallback: (Boolean) -> Unit = {
            timeout ->
        if(timeout) {
            showTimeoutFragment()
        }
    }

    /**
     * Builds the dialog only while a context is attached. Only the spinner is cleared; the
     * back-press block is left as it was.
     */
    private fun showTimeoutFragment() {
        setShowSpinner(false)
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(resources.getString(R.string.unable_to_connect))
            builder.setMessage(resources.getString(R.string.please_try_again))
            builder.setPositiveButton(resources.getString(R.string.ok)) {
                    halt, _ -> halt.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Logs out whenever this output fires, whatever the boolean value, as long as an activity and
     * context are attached.
     */
    private fun handleUnauthorizedCallback(auth: Boolean) {
        val activity = activity
        if(activity!=null) {
            getContext()?.let {
                val logout = LogoutHandler(it, activity)
                logout.logout()
            }
        }
    }

    /**
     * Uses the fused provider's last known location, which can be null, and then no notification
     * is sent. distanceBetween returns metres, and the check assumes the home radius is in metres
     * too. For example, a distance of 250 with a radius of 200 reports Exiting, while 150 reports
     * Entering.
     */
    private fun showNotification() {
        val home = Domain.config.getHome(homeId);
        val ctx = context;
        if(ctx!=null) {
            val mFusedLocationClient =
                LocationServices.getFusedLocationProviderClient(ctx)
            mFusedLocationClient?.lastLocation?.addOnSuccessListener { location: android.location.Location? ->
                // Got last known location. In some rare situations this can be null.
                val results = FloatArray(1)
                if(location != null) {
                    Location.distanceBetween(
                        location.latitude, location.longitude,
                        home.latitude, home.longitude, results
                    )
                    var notificationMessage = "Entering  ${home.name} geofence"
                    if (abs(results[0]) >= home.radius) {
                        notificationMessage = "Exiting ${home.name} geofence"
                    }
                    Notifier.sendNotification(ctx,notificationMessage,0)
                }
            }
        }
    }

    companion object {
        private const val ARG_HOME_ID = "homeId"
        private const val ARG_NO_OF_THERMOSTATS = "numberofthermostats"
        const val TAG = "LocationSettingsF."

        /**
         * Stores the home id and thermostat count under the keys that the lazy fields read back.
         */
        fun newInstance(homeId: String, numberOfThermostats: Int): LocationSettingsFragment {
            val fragment = LocationSettingsFragment()
            val args = Bundle()
            args.putString(ARG_HOME_ID, homeId)
            args.putInt(ARG_NO_OF_THERMOSTATS,numberOfThermostats)
            fragment.setArguments(args)
            return fragment
        }
    }
}
