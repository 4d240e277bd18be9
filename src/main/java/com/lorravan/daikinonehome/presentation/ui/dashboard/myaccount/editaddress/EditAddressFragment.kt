/*
 * Lets the user edit the postal address of an existing home, or fill in one for a new home, and
 * saves it through EditAddressViewModel. In onViewCreated the fragment hands its text views to the
 * view model and subscribes lambdas to the model's observable fields. It then calls init, whose
 * remote-config callback starts fetchLocationDetails; the returned location is pushed into the
 * form by setInitialValues. Country and admin-area changes arrive through onCountryListener and
 * onAdminAreaListener. Save runs checkValidLocationFields, which calls addLocation or
 * editLocation. The reply is handled in handleLocationReplacedCallback, while disabledBackPressed
 * blocks toolbar navigation while a request is pending.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateLocation
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.ExtendedAddresses
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.extensions.hideSoftKeyboard
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.extensions.showSoftKeyboard
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data.AdminArea
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.selectdata.SelectDataFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.util.ZipValidator
import kotlinx.android.synthetic.main.fragment_edit_address.*

class EditAddressFragment : BaseFragment<EditAddressViewModel>() {
    /**
     * onCreateViewModel
     */
    override fun onCreateViewModel(): EditAddressViewModel =
            ViewModelProvider(this).get(EditAddressViewModel::class.java)


    /**
     * getTitle
     */
    override fun getTitle() = arguments?.getString(ARG_HOME_NAME) ?: getString(R.string.title_edit_address)

    /**
     * onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate ")
    }//onCreate

    /**
     * onStart
     */
    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart ")
    }//onStart


    /**
     * onStop
     */
    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop  ")
    }//onStop

    /**
     * onCountryListener
     */
    private val onCountryListener: (RemoteConfig) -> Unit = { data: RemoteConfig ->
        Log.d(TAG, "onCountryListener **->$data")
        vCountyField.post {
            // The country row shows the country name as its secondary text, and
            // initMenuDoneChangeListener watches that text view too, so this also counts as an
            // edit.
            vCountyField.setSecondaryText(data.name)
            // With no admin area the state field is free text, so the "select" placeholder is
            // cleared and is not left as a typed value that checkForNoEmptyFields would reject.
            if (viewModel.adminArea.get() == null) {
                //no admin areas
                if (vState.text.toString() == getString(R.string.select)) vState.setText("")
            }
            // The save bar stays visible only while checkForChanges reports a difference from the
            // loaded values.
            showSaveButton(viewModel.checkForChanges())
            // The label depends on the selected country, so it is refreshed on every country
            // change.
            vLabelState.text = labelState
        }
    }//onCountryListener

    /**
     * onAdminAreaListener
     */
    private val onAdminAreaListener = { data: AdminArea? ->
        Log.d(TAG, "onAdminAreaListener ** AdminArea:$data")
        vState.post {
            // A null admin area leaves the state text as it is; only a non-null area overwrites
            // it.
            data?.let {
                var stateStr = it.name
                stateStr?.let {
                    // A blank area name, such as the AdminArea("", "") placeholder from
                    // setInitialValues, shows the "select" prompt, which checkForNoEmptyFields
                    // treats as empty.
                    if (it.isBlank()) {
                        stateStr = getString(R.string.select)
                    }
                    vState.setText(stateStr)
                }
            }
            showSaveButton(viewModel.checkForChanges())
        }//vState.post
        data?.let {
            // When the country has admin areas, the state field cannot be typed into, and touches
            // are passed to vStateField so its click listener opens the picker.
            vState.inputType = InputType.TYPE_NULL
            vState.isFocusableInTouchMode = false
            vState.setOnTouchListener { v, event ->
                vStateField.onTouchEvent(event)
                // Returning true consumes the touch, so the EditText never takes focus or shows
                // the keyboard.
                true
            }//setOnTouchListener
        }?: kotlin.run {
            // Without admin areas the field becomes ordinary editable text again, and its text is
            // sent as the state code in checkValidLocationFields.
            vState.inputType = InputType.TYPE_CLASS_TEXT
            vState.isFocusableInTouchMode = true
        }
    }//onAdminAreaListener

    /**
     * locationReplacedTimeoutCallback
     */
    private val locationReplacedTimeoutCallback = { value: Boolean ->
        if (value) {
            //timeout
            showTimeoutFragment()
        }//if
    }//locationReplacedTimeoutCallback

    /**
     * locationDetailsRetrievedTimeoutCallback
     */
    private val locationDetailsRetrievedTimeoutCallback = { value: Boolean ->
        if (value) {
            //timeout
            showTimeoutFragment()
        }//if
    }//locationDetailsRetrievedTimeoutCallback

    // Receives the add or edit reply from the view model and passes it to
    // handleLocationReplacedCallback.
    private val locationReplacedCallback = { it: CreateLocationResponse ->
        handleLocationReplacedCallback(it)
    }//locationReplacedCallback

    /**
     * locationRetrievedTimeoutCallback
     */
    private val locationRetrievedTimeoutCallback = { value: Boolean ->
        if (value) {
            //timeout
            showTimeoutFragment()
        }//if
    }//locationRetrievedTimeoutCallback

    /**
     * locationPostedTimeoutCallback
     */
    private val locationPostedTimeoutCallback = { value: Boolean ->
        if (value) {
            //timeout
            showTimeoutFragment()
        }//if
    }//locationPostedTimeoutCallback

    /**
     * locationDeletedTimeoutCallback
     */
    private val locationDeletedTimeoutCallback = { value: Boolean ->
        if (value) {
            //timeout
            showTimeoutFragment()
        }//if
    }//locationDeletedTimeoutCallback

    /**
     * unauthorizedCallback
     */
    private val unauthorizedCallback = { value: Boolean ->
        handleUnauthorizedCallback(value)
    }//unauthorizedCallback

    /**
     * returnedLocationCallback
     */
    private val returnedLocationCallback = fun(locationData: HomeLocation) {
        // Fires for both fetchLocationDetails paths, the existing-home fetch and autoFillData, and
        // ends the spinner that fetchLocationDetails started.
        Log.d(TAG, "returnedLocationCallback")
        hideSpinner()
        setInitialValues(locationData)
    }//returnedLocationCallback

    /**
     * get labelState
     */
    private val labelState:String get() {
        // Falls back to the generic state hint when no country is selected or the country has no
        // admin-area label. For example, with country null the result stays hint_state.
        var result = getString(R.string.hint_state)
        viewModel.country.get()?.let {
            result = DaikinApp.data.rm.getAdminAreaLabel(it)?:result
        }//let
        return result
    }

    /**
     * onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view references are handed over before any listener is registered, so the view model
        // can read and compare the form fields from the first callback on.
        super.onViewCreated(view, savedInstanceState)
        viewModel.fields.apply {
            streetTV = vStreet_
            aptSetTv = vAptSetEdit
            cityTV = vCity
            stateTV = vState
            zipCodeTv = vZipCode_
            countryTv = vCountyField.findViewById(R.id.vSecondaryText)
        }//apply

        // Each plusAssign subscribes a callback to one observable. Country and admin area drive
        // the form, returnedLocation fills it, the timeouts show a retry dialog, unauthorized logs
        // out, and locationReplaced reports the save result.
        viewModel.plusAssign(viewModel.country, onCountryListener)
        viewModel.plusAssign(viewModel.adminArea, onAdminAreaListener)
        viewModel.plusAssign(viewModel.returnedLocation, returnedLocationCallback)
        viewModel.plusAssign(viewModel.locationReplacedTimeout, locationReplacedTimeoutCallback)
        viewModel.plusAssign(viewModel.locationDetailsRetrieveTimeout, locationDetailsRetrievedTimeoutCallback)
        viewModel.plusAssign(viewModel.locationRetrieveTimeout, locationRetrievedTimeoutCallback)
        viewModel.plusAssign(viewModel.locationPostedTimeout, locationPostedTimeoutCallback)
        viewModel.plusAssign(viewModel.locationDeletedTimeout, locationDeletedTimeoutCallback)
        viewModel.plusAssign(viewModel.getUnauthorized(), unauthorizedCallback)
        viewModel.plusAssign(viewModel.locationReplaced, locationReplacedCallback)


        // Click and toolbar listeners are set up before init, so they exist before any data
        // arrives.
        setFieldListeners()
        initListeners()

        // The first lambda shows the spinner while init works. The second runs once remote config
        // is ready, and only then is the address requested.
        viewModel.init(requireActivity(), { showSpinner() }, {
            Log.d(TAG, "remoteConfigCallback...")
            fetchLocationDetails()
        })//init


    }//onViewCreated

    /**
     * setListeners
     */
    private fun setFieldListeners() {
        // The country picker opens only when a country is already known; its current code is
        // passed as the default selection.
        vCountyField.setOnClickListener {
            viewModel.country.get()?.let {
                openFragment(
                        fragment = SelectDataFragment.newInstance(
                                getString(R.string.hint_country),
                                SelectDataFragment.TypeData.COUNTRYCODE,
                                it.code),
                        addToBackStack = true
                )
            }//let
        }//vCountyField
        // The state picker opens only when the country has an admin area, including a blank
        // placeholder, a current country and a non-null area name. It receives the country code so
        // it can list that country's areas.
        vStateField.setOnClickListener {
            viewModel.adminArea.get()?.let {
                labelState.let { label ->
                    viewModel.country.get()?.let {remoteConfig ->
                        it.name?.let {
                            openFragment(
                                    fragment = SelectDataFragment.newInstance(
                                            title = label,
                                            typeData = SelectDataFragment.TypeData.STATE,
                                            def = remoteConfig.code),
                                    addToBackStack = true)
                        }
                    }//remoteConfig
                }//let->label
            }//let
        }//vStateField
    }//setListeners

    /**
     * onDetach
     */
    override fun onDetach() {
        // The view model is released when the fragment leaves its activity, not when the view goes
        // away.
        viewModel.destroy()
        super.onDetach()
    }//onDetach

    /**
     * onDestroyView
     */
    override fun onDestroyView() {
        // Tear-down resets the view model's pending action, dispatches its observers and clears
        // the auto-fill flag, so a recreated view starts a fresh load.
        viewModel.locationAction = ""
        viewModel.dispatchAll()
        viewModel.setAutoFillData(false)
        hideSpinner()
        super.onDestroyView()
        // Country and admin area are nulled after the view is gone, so the next setInitialValues
        // sets them instead of only notifying. The values cached in DaikinApp.data still restore
        // the previous selection.
        viewModel.adminArea.set(null)
        viewModel.country.set(null)

    }//onDestroyView

    /**
     * onResume
     */
    override fun onResume() {
        Log.d(TAG, "onResume")
        super.onResume()
        // Clears validation errors left from an earlier save attempt when the screen comes back,
        // for instance from a picker.
        clearErrors()
        // Text watchers are attached on every resume, after the initial values may already have
        // been written.
        initMenuDoneChangeListener()
        vStreet_.requestFocus()
    }//onResume

    /**
     * onPause
     */
    override fun onPause() {
        Log.d(TAG, "onPause")
        super.onPause()
        // Closes the keyboard so it does not stay open over the next screen.
        hideSoftKeyboard()
    }//onPause

    /**
     * initListeners
     */
    private fun initListeners() {
        // The toolbar acts as the back control. With unsaved changes it asks for confirmation
        // before leaving.
        vToolbar.setOnClickListener { _ ->
            if (viewModel.checkForChanges()) {
                context?.let { ctx ->
                    val builder = AlertDialog.Builder(ctx)
                    builder.apply {
                        setTitle("Discard Changes?")
                        setMessage("There are unsaved changes. Would you like to discard changes?")
                        setPositiveButton(resources.getString(R.string.discard)) { dialog, _ ->
                            dialog.dismiss()
                            backPressed()
                        }
                        setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                            showSpinner = false
                            dialog.dismiss()
                        }
                    }
                    val dialog: AlertDialog = builder.create()
                    dialog.show()
                }
                return@setOnClickListener
            }//if
            // While a save or fetch is in flight disabledBackPressed is true, and the tap is
            // ignored.
            if (!disabledBackPressed) {
                try {
                    backPressed()
                } catch (e: java.lang.Exception) {
                    backPressed()
                }
            }//if

        }//vToolbar

        // The button is disabled and back navigation blocked before validation, so repeated taps
        // cannot send a second request. checkValidLocationFields undoes this when nothing is sent.
        vSaveButton.setOnClickListener {
            showSpinner()
            vSaveButton.isEnabled = false
            disabledBackPressed = true
            checkValidLocationFields()
        }//setOnClickListener
    }//initListeners

    /**
     * checkValidLocationFields
     */
    private fun checkValidLocationFields() {
        // A request is built only when the form differs from the loaded values and every required
        // field passes checkForNoEmptyFields. Otherwise the spinner and back lock are released.
        if (viewModel.checkForChanges() && checkForNoEmptyFields()) {
            context?.let {
                // A missing country is sent as an empty code.
                val code = viewModel.country.get()?.code ?: ""

                // The admin-area code is used when the country has areas; otherwise the free-text
                // state is sent as typed.
                val state = viewModel.adminArea.get()?.code ?: vState.text.toString()

                    val location = CreateLocation.builder(it,
                        homeName,
                        vStreet_.text.toString(),
                        vAptSetEdit.text.toString(),
                        vCity.text.toString(),
                            state,
                        vZipCode_.text.toString(),
                        code)
                // CreateLocation.valid is read after building the location. When it is false, the
                // geocode-failure dialog is shown and nothing is sent.
                if (CreateLocation.valid) {
                    showSpinner()
                    disabledBackPressed = true

                    // Any action other than "adding" (in any letter case) is treated as an edit of
                    // the home identified by homeId.
                    if (!action.equals("adding", ignoreCase = true)) {
                        val home = Domain.getConfig().getHome(homeId)
                        // The edited home keeps its stored name, radius and geofence flag but
                        // takes the new coordinates from the built location.
                        // handleLocationReplacedCallback stores it on success.
                        this.replacedHome = Home(homeId,
                                home.name,
                                location.latitude.toDouble(),
                                location.longitude.toDouble(),
                                home.radius,
                                home.hasGeofence)
                        viewModel.editLocation(homeId, location)
                    } else {
                        viewModel.addLocation(location)
                    }//if action is add(new home)
                } else {
                    //report error
                    context?.let {
                        hideSpinner()
                        val builder = AlertDialog.Builder(it)
                        builder.apply {
                            setTitle(resources.getString(R.string.error_geocode_failure_title))
                            setMessage(resources.getString(R.string.error_geocode_failure_message))
                            setPositiveButton("REENTER") { dialog, _ ->
                                dialog.dismiss()
                            }
                        }
                        val dialog: AlertDialog = builder.create()
                        dialog.show()
                    }//context
                }//if input valid

            }//let
        } else {
            // When nothing was sent the back lock is lifted. The save button is left disabled
            // until the next text change calls showSaveButton.
            hideSpinner()
            disabledBackPressed = false
        }//check if any changes were made
    }//checkValidLocationInputs

    /**
     * clearErrors
     */
    fun clearErrors() {
        // An empty string as the error clears the error state of each TextInputLayout.
        vStreetLayout_.error = ""
        vCityLayout.error = ""
        vStateLayout.error = ""
        vZipCodeLayout_.error = ""
    }//clearErrors

    /**
     * checkForNoEmptyFields
     */
    private fun checkForNoEmptyFields(): Boolean {
        // Every field is checked, with no early return, so all problems are marked at once. For
        // example, a blank city plus a bad zip give errorCount 2 and two error messages.
        var errorCount = 0
        clearErrors()
        if (vStreet_.text.toString().isBlank()) {
            vStreetLayout_.error = resources.getString(R.string.error_empty_street)
            errorCount++
        }//if blank street

        if (vCity.text.toString().isBlank()) {
            vCityLayout.error = resources.getString(R.string.error_empty_city)
            errorCount++
        }//if blank city

        with(vState.text.toString()) {
            // The "select" placeholder counts as empty. The message includes the current state
            // label, such as a province label for some countries.
            if (this.isBlank() || this == getString(R.string.select)) {
                vStateLayout.error = resources.getString(R.string.error_empty_state_province, vLabelState.text.toString())
                errorCount++
            }//if is blank or equals select
        }//vState

        // The zip must pass ZipValidator; blank input is not tested separately here.
        if (!ZipValidator.isValidZipCode(vZipCode_.text.toString())) {
            vZipCodeLayout_.error = resources.getString(R.string.error_invalid_zip)
            errorCount++

        }//if zip code invalid
        if (errorCount == 0) {
            return true
        } else {
            // On any error the save button is disabled; the next text change re-enables it through
            // showSaveButton.
            vSaveButton.isEnabled = false
        }//if there are zero errors
        return false
    }//checkForNoEmptyFields

    /**
     * showSaveButton
     */
    fun showSaveButton(state: Boolean = true) {
        // The bottom bar's visibility follows state, but the save button is always re-enabled,
        // even when the bar is hidden.
        Log.d(TAG, "showSaveButton state:$state")
        val view = vBottomNavigation_
        view.setVisible(state)//show
        vSaveButton.isEnabled = true
    }//showSaveButton

    //-------------------------------------------------------------------------
    private fun initMenuDoneChangeListener() {
        // One shared watcher recomputes checkForChanges on every keystroke in any of the six
        // address views.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                showSaveButton(viewModel.checkForChanges())
            }//onTextChanged

            override fun afterTextChanged(s: Editable) {}
        }
        vStreet_.addTextChangedListener(textWatcher)
        vCity.addTextChangedListener(textWatcher)
        vState.addTextChangedListener(textWatcher)
        vZipCode_.addTextChangedListener(textWatcher)
        // The country row's secondary text is watched as well, since country changes write into
        // it.
        vCountyField.findViewById<TextView>(R.id.vSecondaryText).addTextChangedListener(textWatcher)
        vAptSetEdit.addTextChangedListener(textWatcher)
    }//initMenuDoneChangeListener()
    //-------------------------------------------------------------------------

    /**
     * setInitialValues
     */
    private fun setInitialValues(homeLocation: HomeLocation) {
        Log.d(TAG, "setInitialValues")
        // Defaults are taken from the fetched location only when the data did not come from
        // auto-fill, so checkForChanges compares against the stored address.
        if (!viewModel.isAutoFillData())
            viewModel.setDefDataFrom(homeLocation)

        //show street&apt. set
        val addresses = ExtendedAddresses.convertAddress(homeLocation.address)
        vStreet_.setText(addresses.first)
        addresses.second?.let {
            vAptSetEdit.setText(it)
        }//addresses.second
        // With a street present the cursor moves to its end; an empty street opens the keyboard
        // for typing.
        vStreet_.run {
            if (text != null && text.toString() != "") {
                setSelection(text.length)
            } else {
                showSoftKeyboard(this)
            }
        }
        vCity.setText( homeLocation.city)
        vState.setText(homeLocation.province)
        vZipCode_.setText(homeLocation.postalCode)

        // A country cached in DaikinApp.data takes priority over the one in the fetched location.
        var tmpCountry = DaikinApp.data.country ?: DaikinApp.data.rm.getCountry(homeLocation.country)
        // A blank province yields a blank placeholder area, which shows "select". Otherwise the
        // province is looked up within the country.
        var tmpAdminArea: AdminArea? = if (homeLocation.province.isBlank()) AdminArea("","")
        else DaikinApp.data.rm.findAdminArea(tmpCountry,homeLocation.province)

        // A country whose admin_areas list is empty uses free-text state, so any area found is
        // dropped to null.
        tmpCountry?.let {
            it.admin_areas?.let { areas ->
                tmpAdminArea = if (!areas.isEmpty()) tmpAdminArea else null
            }
        }
        // With no known country the default one is used, and if it has admin areas the user must
        // pick one, so a blank placeholder is set.
        if (tmpCountry == null) {
            tmpCountry = DaikinApp.data.rm.getDefaultCountry()
            if (tmpCountry.admin_areas != null && !tmpCountry.admin_areas!!.isEmpty()) {
                tmpAdminArea = AdminArea("", "")
            }//if there are admin areas
        }//if country

        // If a country is already set, for example after returning from the picker, it is kept and
        // observers are only re-notified, so onCountryListener runs again.
        if (viewModel.country.get() == null)
            viewModel.country.set(tmpCountry.also { DaikinApp.data.country=it })
        else {
            viewModel.country.notifyChange()
        }//if country
        // An admin area cached in DaikinApp.data, such as a picker result, overrides the one
        // derived from the location.
        DaikinApp.data.adminArea?.let { tmpAdminArea = it }//restore admin area

        if (viewModel.adminArea.get() == null)
            viewModel.adminArea.set(tmpAdminArea.also{ DaikinApp.data.adminArea=it})
        else
            viewModel.adminArea.notifyChange()


        // Auto-filled data for a new home is unsaved, so the save bar is shown at once; fetched
        // data matches the stored address, so it is hidden.
        if (viewModel.isAutoFillData()) {
            showSaveButton(true)
        } else {
            showSaveButton(false)
        }//if
        // Loading is finished, so toolbar back works again.
        disabledBackPressed = false

    }//setInitials

    /**
     * fetchLocationDetails
     */
    private fun fetchLocationDetails() {
        // A non-blank homeId means the home exists and its stored address is fetched. A blank one,
        // as for a new home, asks the view model to auto-fill by name.
        showSpinner()
        if (!homeId.isBlank()) {//if location exists
            disabledBackPressed = true
            viewModel.fetchLocationDetails(homeId)
        } else {
            viewModel.autoFillData(homeName)
        }//if home is new location
    }//fetchLocationDetails


    /**
     * showSpinner
     */
    private fun showSpinner() {
        // showSpinner is a property, not shown here, that these helpers toggle.
        showSpinner = true
    }//showSpinner

    /**
     * hideSpinner
     */
    private fun hideSpinner() {
        showSpinner = false
    }//hideSpinner

    /**
     * showTimeoutFragment
     */
    private fun showTimeoutFragment() {
        // Every timeout flag routes here. The spinner stops and a retry message is shown, but the
        // back lock is not changed.
        showSpinner = false

        context?.let { ctx ->
            val builder = AlertDialog.Builder(ctx)
            builder.apply {
                setTitle(resources.getString(R.string.unable_to_connect))
                setMessage(resources.getString(R.string.please_try_again))
                setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }


            }
            val dialog: AlertDialog = builder.create()
            dialog.show()

        }//context?.let
    }//showTimeoutFragment

    /**
     * handleUnauthorizedCallback
     */
    private fun handleUnauthorizedCallback(auth: Boolean) {
        // Logout needs both a context and the activity, so nothing happens if the fragment is
        // detached.
        if (auth) {
            activity?.let {
                context?.let { con ->
                    LogoutHandler(con, it).logout()
                }
            }
        }//auth
    }//handleUnauthorizedCallback


    /**
     * handleLocationReplacedCallback
     */
    private fun handleLocationReplacedCallback(createLocationResponse: CreateLocationResponse) {
        // Any reply ends the pending state and re-enables saving, whatever its status.
        showSpinner = false
        disableBackPressed = false
        vSaveButton.isEnabled = true
        // The response id carries an HTTP-style status. For example, "201" parses to 201, which is
        // in 200..299 and counts as success; a non-numeric id throws NumberFormatException.
        val status = Integer.parseInt(createLocationResponse.id)
        if (status in 200..299){
            if (action == "adding") {
                val fragment = InfoDialogFragment.newInstanceString(homeName, "Location added")
                // After an add, OK goes back twice, leaving both this form and the screen that
                // opened it.
                fragment.setOkCallback { backPressed();backPressed(); }
                showDialogFragment(fragment)
                // A new home is stored with the literal string "null" as its active geofence
                // entry.
                Domain.getConfig().putActiveGeofence(homeId, "null")
            } else {
                // For an edit, the Home prepared in checkValidLocationFields is stored locally
                // before the confirmation is shown.
                Domain.getConfig().insertHomeUpdate(replacedHome)
                if (replacedHome.hasGeofence) {
                }
                val fragment = InfoDialogFragment.newInstanceString(title = viewModel.fields.initialName.txt, message = "Location updated")
                fragment.setOkCallback{backPressed()}
                showDialogFragment(fragment)
            }
        }else{
            val errorMessage = createLocationResponse.message
            val errorTitle = resources.getString(R.string.replace_location_not_authorized)
            // These two error names are replaced by a generic try-later text; any other message is
            // shown as returned.
            val errorBody = if (errorMessage == "NotAuthorizedException" ||
                errorMessage == "InternalErrorException") resources.getString(R.string.pleasetryagainlater)
            else createLocationResponse.message
            val errDf = InfoDialogFragment.newInstanceString(errorTitle,errorBody)
            showDialogFragment(errDf)
        }


    }//handleLocationReplacedCallback
    /**
     * newInstance
     */
    companion object {
        private const val TAG = "EditAddressFragment"
        /**
         * Argument keys shared by the newInstance factories and the lazy properties at the end of
         * the class.
         */
        private const val ARG_HOME_ID = "homeId"
        private const val ARG_NUMBER_OF_THERMOSTATS = "numberofthermostats"
        private const val ARG_HOME_NAME = "homeName"
        private const val ARG_HOME_ACTION = "action"
        /**
         * An empty name gives an empty toolbar title, because getTitle falls back only when the
         * key is absent. An empty action means "edit" in checkValidLocationFields.
         */
        fun newInstance(homeId: String, name: String = "", action: String = ""): EditAddressFragment {
            val fragment = EditAddressFragment()
            val bundle = Bundle()
            bundle.putString(ARG_HOME_ID, homeId)
            bundle.putString(ARG_HOME_NAME, name)
            bundle.putString(ARG_HOME_ACTION, action)
            fragment.arguments = bundle
            return fragment
        }//newInstance

        /**
         * This factory sets no action, so the resulting form always follows the edit path when
         * saving.
         */
        fun newInstance(homeId: String, name: String, numberOfThermostats: Int): EditAddressFragment {
            val fragment = EditAddressFragment()
            val bundle = Bundle()
            bundle.putString(ARG_HOME_ID, homeId)
            bundle.putString(ARG_HOME_NAME, name)
            bundle.putInt(ARG_NUMBER_OF_THERMOSTATS, numberOfThermostats)
            fragment.arguments = bundle
            return fragment
        }//newInstance


    }//companion


    /**
     * getLayoutId
     */
    override fun getLayoutId(): Int =
        R.layout.fragment_edit_address
    //bundle values
    private val homeId: String by lazy {
        // A missing id becomes "", which fetchLocationDetails treats as a new home.
        arguments?.getString(ARG_HOME_ID) ?: ""
    }

    private val numberOfThermostats by lazy {
        // Bundle.getInt already returns 0 for a missing key; the elvis covers missing arguments.
        arguments?.getInt(ARG_NUMBER_OF_THERMOSTATS) ?: 0
    }

    private val homeName by lazy {
        // Used as the home name in the request, in the "added" dialog, and for auto-fill lookup.
        arguments?.getString(ARG_HOME_NAME) ?: ""
    }

    private val action by lazy {
        // Compared with "adding" to choose between add and edit; stays "" when not supplied.
        arguments?.getString(ARG_HOME_ACTION) ?: ""
    }

    // True while a fetch or save is pending, and while validation runs after Save. The toolbar's
    // back tap is ignored while it is set.
    private var disabledBackPressed = false
    // Assigned only on the edit path of checkValidLocationFields, before editLocation is called,
    // and read in handleLocationReplacedCallback.
    private lateinit var replacedHome: Home

}//EditAddressFragment
