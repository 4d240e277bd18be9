/*
 * Runs the dashboard's startup sequence and then chooses which fragments to show. onCreate
 * subscribes a set of callbacks to the view model and checks location permission, and
 * proceedPostPermissions either sends the user back to StartupActivity or resumes or refreshes the
 * session and starts navigation. From there control moves through the callbacks: homes lead to
 * thermostats, thermostats lead to geofence handling, and every geofence path ends in finishInit.
 * finishInit picks fragments from the stored homes, the stored thermostats and lastLocationId,
 * then acts on any push extras through checkRegForPush. These steps share state through
 * onCreateTriggered, lastLocationId, invitationCode, thermostatId and homeGeofence.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.extensions.start
import com.lorravan.daikinonehome.presentation.ui.base.BaseActivity
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomesFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.HomeGeofence
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.LocationServicesChangedReceiver
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions.Dialog3
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions.PermissionsFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneHybridFragment
import com.lorravan.daikinonehome.presentation.ui.registration.home.AddHomeLocationFragment
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import com.lorravan.daikinonehome.presentation.util.ThermostatUtils
import com.lorravan.daikinonehome.presentation.widgets.ProgressBar

class DashboardActivity : BaseActivity() {

    /**
     * Filled from the "invitation_code" push extra in checkPushInvitationCode, then used once and
     * set back to null by checkRegForPush, which opens PermissionsFragment.
     */
    var invitationCode: String? = null

    lateinit var viewModel: DashboardViewModel

    private val TAG = DashboardActivity::class.java.simpleName

    /**
     * Registered in onStart and unregistered in onStop, so it hears location provider changes only
     * while the screen is visible. The two calls must stay paired, because unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private val locationServicesChangedReceiver = LocationServicesChangedReceiver()

    override fun onAttachFragment(fragment: BaseFragment<*>) {
        if (fragment.allowMessagesIfAvailable)
            return
    }

    override fun onDetachFragment(fragment: BaseFragment<*>) {
        if (fragment.allowMessagesIfAvailable)
            return
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    override fun onContentChanged() {
        super.onContentChanged()
    }

    override fun onStart() {
        Log.d(TAG, "onStart")
        super.onStart()
        registerReceiver(locationServicesChangedReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onStop() {
        Log.d(TAG, "onStop")
        unregisterReceiver(locationServicesChangedReceiver)
        super.onStop()
    }

    override fun onRestart() {
        Log.d(TAG, "onRestart")
        super.onRestart()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        viewModel.dispatchAll()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        Log.d(TAG, "onSaveInstanceState")
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putString("restart", "true")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Log.d(TAG, "onRestoreInstanceState")
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        Log.d(TAG, "onResume")
        super.onResume()
        // onCreateTriggered stays true from onCreate until finishInit or a denied permission
        // request clears it. So this branch runs only on later resumes, such as coming back after
        // permission was revoked in system settings; the first startup does this check in
        // finishInit instead.
        if (!onCreateTriggered && !isLocationPermissionGranted()) {
            deleteGeofencesPermissionsRevoked()
        }
    }

    override fun onPause() {
        Log.d(TAG, "onPause")
        super.onPause()
    }

    private var homeGeofence: HomeGeofence? = null

    private val context: Context = this

    var onCreateTriggered = false
    /**
     * When true, hasHomesCallback skips the add-location redirect even with zero homes and goes on
     * to load thermostats.
     */
    var isDeleteAcc = false
    /**
     * Set once the user confirms the cleared-geofences dialog; from then on onBackPressed does
     * nothing.
     */
    var isIgnoreOnBackPressed = false

    /**
     * Only logs the message; no subscription in this activity uses it.
     */
    val showError2: (String) -> Unit = {
        Log.d(TAG, "WARNING! error: $it")
    }

    /**
     * Shows the message in an InfoDialogFragment whose OK does nothing beyond closing; it is
     * subscribed to getHomesError in onCreate.
     */
    private val showError: (String) -> Unit = {
        val d = InfoDialogFragment.newInstance()
        d.titleFr = getString(R.string.title_error)
        d.textFr = "$it"
        d.textForOk = getString(R.string.ok)
        d.okCallback = {
        }
        d.show(supportFragmentManager, "message")
    }


    /**
     * Filled from Domain.config.homesList by deleteGeofencesPermissionsRevoked just before it
     * walks the homes.
     */
    var homes = ObservableField<ArrayList<Home>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")
        isStart = true
        super.onCreate(savedInstanceState)
        // Extras are read before anything else so that invitationCode and thermostatId are already
        // set when finishInit later calls checkRegForPush.
        checkPushInvitationCode(intent)
        viewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)
        // Every callback is subscribed before checkPermissions runs, because
        // proceedPostPermissions may start a refresh whose results come back through these
        // callbacks.
        viewModel.plusAssign(viewModel.getHomesError, showError)
        viewModel.plusAssign(viewModel.hasHomes, hasHomesCallback)
        viewModel.plusAssign(viewModel.loginState, loginStateCallback)
        viewModel.plusAssign(viewModel.hasThermostats, hasThermostatsCallback)
        viewModel.plusAssign(viewModel.geofencesCleared, geofencesClearedCallback)
        viewModel.plusAssign(viewModel.geofencesLoaded, geofencesLoadedCallback)
        viewModel.plusAssign(viewModel.unauthorized, unauthorizedCallback)
        viewModel.plusAssign(viewModel.geofencesClearedOnInstall, geofencesClearedOnInstallCallback)
        setContentView(R.layout.activity_dashboard)
        findViewById<FrameLayout>(R.id.loadingSpinnerView)?.setVisible(true)
        findViewById<ProgressBar>(R.id.vPrBr)?.startAnim()

        onCreateTriggered = true

        checkPermissions()
    }

    /**
     * Asks for permission only when the activity was opened with the "fromlogin" extra. Every
     * other path calls proceedPostPermissions directly; the request path reaches it through
     * onRequestPermissionsResult.
     */
    private fun checkPermissions() {
        val permissions =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        if (!isLocationPermissionGranted()) {
            if (intent.getBooleanExtra("fromlogin", false)) {
                Log.d("permix", "in DashboardActivity")
                ActivityCompat.requestPermissions(this, permissions, LOCATION_REQUEST_CODE)
            } else {
                proceedPostPermissions()
            }
        } else {
            proceedPostPermissions()
        }
    }

    /**
     * Matches the permission request made in checkPermissions to its result in
     * onRequestPermissionsResult.
     */
    private val LOCATION_REQUEST_CODE = 109
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Log.d("permix", "in DashboardActivity callback")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == LOCATION_REQUEST_CODE) {
            // Stores only the first result, which is fine location, whatever happened to the
            // background permission.
            Domain.config.setLocationPermissionGranted(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
            // From API 29 every requested permission must be granted; below that only the first
            // result counts. Example: results [GRANTED, DENIED] on API 30 give granted = false and
            // the toast, while the stored config flag above is still true.
            var granted = if (Build.VERSION.SDK_INT >= 29) {
                var sum = true
                for (p in grantResults) {
                    if (p != PackageManager.PERMISSION_GRANTED) sum = false
                }
                sum
            } else {
                grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
            }
            if (!granted) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.permissions_denied),
                    Toast.LENGTH_LONG
                ).show()
                // Clearing the flag makes finishInit skip its own permission check; the denial is
                // reported through locationPermissionRevoked instead.
                onCreateTriggered = false
                viewModel.locationPermissionRevoked.set(true)
            }
            // Startup goes on whether or not permission was granted.
            proceedPostPermissions()
        }
    }

    /**
     * Below API 23 there are no runtime permissions, so the method returns true. Otherwise it
     * collects the permissions that are missing. From API 29 it returns true only when none are
     * missing. Below 29 it returns true only when the list is non-empty and its first entry is not
     * fine location. Example on API 28: fine granted and only background reported missing gives
     * true; fine missing puts it first and gives false.
     */
    private fun isLocationPermissionGranted(): Boolean {
        if (Build.VERSION.SDK_INT < 23) {
            return true
        }
        val permissions =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val listPermissionsNeeded = ArrayList<String>()
        for (p in permissions) {
            val result = ContextCompat.checkSelfPermission(this, p)
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p)
            }
        }
        val holdLocationPermission = if (Build.VERSION.SDK_INT >= 29) {
            !listPermissionsNeeded.isEmpty()
        } else {
            (listPermissionsNeeded.isEmpty() ||
                    listPermissionsNeeded[0] == Manifest.permission.ACCESS_FINE_LOCATION)
        }
        return !holdLocationPermission
    }

    /**
     * Resumes the session first. If the session is still not connected and either the stored token
     * or the stored email is blank, it opens StartupActivity, finishes, and returns before
     * initNav. With both stored, it calls viewModel.refresh and continues.
     */
    private fun proceedPostPermissions() {
        Domain.session?.resumeSession()
        val validSession = Domain.session?.isConnected() ?: false
        Log.d("initialflow", "validsession ${validSession}")
        if (!validSession) {
            if (Domain.config.userToken.isBlank()
                || Domain.config.storedEmail.isBlank()
            ) {
                Log.d("initialflow", "${Domain.config.userToken}  ${Domain.config.storedEmail}")

                start(StartupActivity::class.java)
                finish()
                return
            } else {
                Log.d("initialflow", "${Domain.config.userToken}  ${Domain.config.storedEmail}")
                viewModel.refresh()
            }
        }

        initNav()
    }


    var isStart = true
    var thermostatId: String? = null
    /**
     * Handles push data. A pending thermostatId loads that thermostat: LOADED opens
     * ZoneHybridFragment, and null, offline or any other status opens HomesFragment. Then a
     * pending invitation opens PermissionsFragment; without one, the dealer check runs. Both
     * branches can run in the same call.
     */
    private fun checkRegForPush() {
        thermostatId?.let { id ->
            viewModel.loadThermostatData(id) { t ->
                if (t == null) {
                    openFragment(HomesFragment.newInstance(), true)
                } else when (t.statusOfData) {
                    Thermostat.StatusData.THERMOSTAT_OFFLINE -> {
                        openFragment(HomesFragment.newInstance(), true)
                    }
                    Thermostat.StatusData.LOADED -> {
                        openFragment(ZoneHybridFragment.newInstance(thermostatId = id), true)
                    }
                    else -> {
                        openFragment(HomesFragment.newInstance(), true)
                    }
                }
            }
            // Cleared at once, not inside the load callback; the callback uses the captured id, so
            // a second call does not load the thermostat again.
            thermostatId = null
        }
        if (invitationCode != null) {
            openFragment(PermissionsFragment.newInstance(), true)
            invitationCode = null
        } else {
            // A non-null dealer answer shows a dialog that cannot be cancelled: join opens
            // PermissionsFragment, later does nothing, and decline calls declinePermissions. A
            // null answer or an error shows nothing.
            DaikinApp.dodGraphQl.checkRegForPush({ dealerInfo ->
                if (dealerInfo != null) {
                    val d = Dialog3()
                    d.joinNowButton = {
                        openFragment(
                            PermissionsFragment.newInstance(),
                            true
                        )
                    }
                    d.maybeLaterButton = {
                    }
                    d.declineButton = {
                        viewModel.declinePermissions()
                    }
                    d.textBody = getString(
                            R.string.txt_you_dealer_green_air_name,
                            dealerInfo.dealer_name()
                        )
                    d.isCancelable = false
                    d.show(supportFragmentManager, "dailog")
                }
            }, { error ->
                Log.d(TAG, "WARNING! error: $error")
            })
        }
    }

    /**
     * Mirrors the view model's LiveData. A null or empty value becomes "", and finishInit also
     * resets it to "" when no stored home has that id.
     */
    private var lastLocationId = ""
    private fun initNav() {
        viewModel.initNav()
        viewModel.lastLocationId.observe(
            this,
            Observer { t: String? -> if (!TextUtils.isEmpty(t)) lastLocationId = t!! else lastLocationId = "" })
    }

    private val unauthorizedCallback: (Boolean) -> Unit = {
        handleUnauthorizedCallback(it)
    }

    /**
     * Zero homes, while not deleting the account, puts HomesFragment at the base and pops every
     * back stack entry above the one named after HomesFragment (flag 0 keeps that entry).
     * AddHomeLocationFragment then goes on top. Any other count loads thermostats.
     */
    private val hasHomesCallback: (Int) -> Unit = {
        Log.w(TAG, "hasHomesCallback noHomes:" + it)
        if (it == 0 && !isDeleteAcc) {
            Log.w(TAG, "*hasHomesCallback noHomes:" + it)
            Domain.config.setRedirectToAddLocation(false)
            openFragment(HomesFragment.newInstance(), false)
            supportFragmentManager.popBackStackImmediate(HomesFragment::class.java.simpleName, 0)
            openFragment(AddHomeLocationFragment.newInstance(), true)
        } else initThermostat()
    }

    private fun initThermostat() {
            viewModel.getThermostats()
    }

    /**
     * Login state also requests thermostats, so thermostats can be requested from the login path
     * as well as from the homes result.
     */
    private val loginStateCallback: (Boolean) -> Unit = {
        initThermostat()
    }

    /**
     * Runs geofence setup only while the config says geofences are not loaded yet; otherwise it
     * goes straight to finishInit. The view model's results arrive through geofencesLoadedCallback
     * or geofencesClearedCallback, and each of them calls finishInit.
     */
    private fun handleGeofences() {
        if (!Domain.config.geofencesLoaded) {
            if (context != null) {
                homeGeofence = HomeGeofence(context!!)
                if (Domain.config.unauthorizedLogout) {
                    viewModel.handleGeofencesOnUnauthorizedLogout(homeGeofence!!)
                } else {
                    Log.d("geocheck", "clearing geofences")
                    viewModel.handleGeofences(homeGeofence!!)
                }
            }
        } else finishInit()
    }

    /**
     * The boolean value is ignored. Only launches with the "fromlogin" extra do geofence work: on
     * a first install not yet cleared, geofences are cleared on the server, and
     * geofencesClearedOnInstallCallback finishes the startup. Other launches go straight to
     * finishInit.
     */
    private val hasThermostatsCallback: (Boolean) -> Unit = {
        if (intent.getBooleanExtra("fromlogin", false)) {
            if (checkForFirstInstall()) {
                viewModel.clearGeofencesFromSkyport()
            } else handleGeofences()
        } else finishInit()
    }

    /**
     * Acts only on true. The stored flag makes checkForFirstInstall return false from then on, so
     * the clear on install runs once.
     */
    private val geofencesClearedOnInstallCallback: (Boolean) -> Unit = {
        if (it) {
            viewModel.clearingOnInstall = false
            Domain.config.setGeofencesClearedOnFirstInstall(true)
            finishInit()
        }
    }

    /**
     * Clears the local geofence table, hides the spinner shown in onCreate and resets the
     * clearGeofences flag. finishInit waits for OK in a dialog that cannot be cancelled, and that
     * OK also turns off the back button.
     */
    private val geofencesClearedCallback: (String) -> Unit = {
        if (context != null) {
            viewModel.clearGeofencesFromDB()
            val spinnerContainerView =
                findViewById<FrameLayout>(R.id.loadingSpinnerView)
            spinnerContainerView.setVisible(false)
            Domain.config.setClearGeofences(false)

            val builder = AlertDialog.Builder(context)
            builder.setTitle(resources.getString(R.string.cleared_geofences_title))
            builder.setMessage(resources.getString(R.string.cleared_geofences_message))

            builder.setPositiveButton("OK") { dialog, _ ->
                isIgnoreOnBackPressed = true
                finishInit()
                dialog.dismiss()
            }

            builder.setCancelable(false)
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * Stores the loaded flag so that later calls to handleGeofences go straight to finishInit.
     */
    private val geofencesLoadedCallback: (String) -> Unit = {
        Domain.config.setGeofencesLoaded(true)
        finishInit()
    }

    override fun onBackPressed() {
        Log.d(TAG, "onBackPressed")
        if (!isIgnoreOnBackPressed) {
            super.onBackPressed()
        }
    }

    override fun onFragmentBackStackChanged() {
        super.onFragmentBackStackChanged()
    }

    /**
     * Opens HomesFragment and, when an id is given, ThermostatsFragment for that home on top of
     * it.
     */
    private fun callSequenceOfFragment(
        id: String? = null
    ) {
        openFragment(HomesFragment.newInstance(), false)
        if (id != null) {
            openFragment(ThermostatsFragment.newInstance(id), true)
        }
    }


    /**
     * With no remembered home: one home and one thermostat loads that thermostat, opens Homes and
     * Thermostats, then lets ThermostatUtils open a screen for its state; one home and several
     * thermostats opens Homes and Thermostats; several homes opens only Homes; no homes opens
     * nothing. With a remembered home "h1": one thermostat in h1 opens ZoneHybrid(h1, id), several
     * open Thermostats(h1), and none opens Thermostats(h1) only when exactly one home exists.
     */
    private fun finishInit() {
        Log.w(TAG, "finishInit")
        osSevenDialog()
        val thermostatsList = Domain.config.thermostatList
        val homesList = Domain.config.storedHomes
        val noHomes = homesList.size
        var containsHome = false
        for (h in homesList) {
            if (h.id == lastLocationId) containsHome = true
        }
        // A remembered id with no matching stored home is dropped, so a deleted home falls back to
        // the no-location branches.
        if (!containsHome) lastLocationId = ""
        if (lastLocationId.isEmpty()) {
            if (homesList.size == 1) {
                if (thermostatsList.size == 1) {
                    viewModel.loadThermostatData(thermostatsList.get(0).id) {
                        callSequenceOfFragment(homesList.get(0).id)
                        it?.let { ThermostatUtils.checkStateAndOpen(this, it) }
                    }
                } else {
                    callSequenceOfFragment(homesList.get(0).id)
                }
            } else if (homesList.size > 1) {
                openFragment(HomesFragment.newInstance(), false)
            }
        } else {
            var contains = 0
            var tSend: Thermostat? = null
            for (t in thermostatsList) {
                if (t.homeId == lastLocationId) {
                    if (tSend == null) tSend = t
                    contains++
                }
            }
            openFragment(HomesFragment.newInstance(), false)
            if (contains == 0) {
                if (noHomes == 1) {
                    openFragment(ThermostatsFragment.newInstance(lastLocationId), true)
                }
            } else if (contains > 1) {
                openFragment(ThermostatsFragment.newInstance(lastLocationId), true)
            } else if (contains == 1 && tSend != null) {
                openFragment(ZoneHybridFragment.newInstance(lastLocationId, tSend.id), true)
            } else openFragment(ThermostatsFragment.newInstance(lastLocationId), true)
        }
        // The permission check runs only once, on the first finishInit after onCreate; onResume
        // covers later returns.
        if (onCreateTriggered) {
            onCreateTriggered = false
            if (!isLocationPermissionGranted()) {
                deleteGeofencesPermissionsRevoked()
            }
        }
        checkRegForPush()
    }

    /**
     * Runs when an existing instance receives a new intent, such as a push notification tapped
     * while the dashboard is open. The extras are read again and handled at once, without
     * repeating the startup.
     */
    override fun onNewIntent(intent: Intent?) {
        Log.w(TAG, "onNewIntent $intent")
        super.onNewIntent(intent)
        checkPushInvitationCode(intent)
        checkRegForPush()
    }

    /**
     * Logs every extra. It takes "invitation_code", which also goes to dodGraphQl.code, and
     * "thermostat_id". If the intent is null, has no extras or lacks these keys, earlier values
     * are left as they were.
     */
    private fun checkPushInvitationCode(intent: Intent?) {
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                for (key in bundle.keySet()) {
                    Log.d(TAG, "checkPushInvitationCode Key: " + key + " Value: " + bundle.get(key))
                    if (key == "invitation_code") {
                        invitationCode = bundle.getString(key)
                        DaikinApp.dodGraphQl.code = invitationCode
                    }
                    if (key == "thermostat_id") {
                        thermostatId = bundle.getString(key)
                    }
                }
            }
        }
        Log.d(TAG, "checkPushInvitationCode invitationCode: " + invitationCode)
    }


    /**
     * Logs out through LogoutHandler only when the flag is true; false does nothing.
     */
    private fun handleUnauthorizedCallback(unauthorized: Boolean) {
        if (unauthorized) {
            context?.let {
                val logoutHandler = LogoutHandler(it, this)
                logoutHandler.logout()
            }
        }
    }

    /**
     * firstInstallTime equals lastUpdateTime only when the app has not been updated since install.
     * Example: a fresh install with the cleared-on-install flag false gives true; after any update
     * the times differ and it gives false.
     */
    private fun checkForFirstInstall(): Boolean {
        val packageInfo = context.packageManager
            .getPackageInfo(context.packageName, 0)
        val firstInstallTime: Long = packageInfo.firstInstallTime
        val lastUpdateTime: Long = packageInfo.lastUpdateTime
        val firstInstall = firstInstallTime == lastUpdateTime
        return (firstInstall && !Domain.config.geofencesClearedOnFirstInstall)
    }

    /**
     * Shown below API 26. The warned flag is saved only when OK is pressed, so closing the dialog
     * another way shows it again on the next finishInit.
     */
    private fun osSevenDialog() {
        if (!Domain.config.osSevenWarned && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (context != null) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(resources.getString(R.string.seven_upgrade_title))
                builder.setMessage(resources.getString(R.string.seven_upgrade_message))

                builder.setPositiveButton("OK") { dialog, _ ->
                    Domain.config.setOsSevenWarned(true)
                    dialog.dismiss()
                }
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        }
    }

    /**
     * Returns early when no homes are stored. Otherwise it clears the local geofence table, then
     * removes each home's geofence from homeGeofence (skipped when handleGeofences never created
     * it) and asks the view model to fetch and delete that home's geofences.
     */
    private fun deleteGeofencesPermissionsRevoked() {
        homes.set(Domain.config.homesList)
        if (homes.get().isNullOrEmpty()) {
            return
        }
        Log.d("HOMES", "NOT NULL")
        viewModel.clearGeofencesFromDB()
        for (h in homes.get()!!) {
            Log.d("HOME", h.toString())
            Log.d("HOME_ID", h.id)
            homeGeofence?.remove(h.id)
            viewModel.fetchAndDeleteGeofencesForLocation(h.id)
        }
    }

}
