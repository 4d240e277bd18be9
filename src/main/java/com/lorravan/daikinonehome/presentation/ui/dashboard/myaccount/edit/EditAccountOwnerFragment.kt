/*
 * A screen where the account owner edits their first and last name and saves the change through
 * the view model. Each onResume subscribes five callbacks to view-model observables, adds one text
 * watcher to both name fields and asks the view model to fetch and populate the owner details.
 * Each onPause removes all of these again. The save button is enabled either by the validity
 * callback or by the watcher when a field differs from the stored name. Pressing it disables the
 * button, shows the spinner and calls editOwner. Results come back through the name, email and
 * error callbacks, which show dialogs; oldName and oldEmail keep a repeated value from showing its
 * dialog twice.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.extensions.hideSoftKeyboard
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import com.lorravan.daikinonehome.presentation.ui.dashboard.EditAccountOwnerViewModel
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.registration.confirmation.ConfirmAccountFragment
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

class EditAccountOwnerFragment: BaseFragment<EditAccountOwnerViewModel>() {

    /**
     * Set back to true on every onResume; showSaveChanges reads it and then clears it.
     */
    var hide: Boolean = true

    /**
     * The last name and email for which an update dialog was shown. Both start empty, so the first
     * update with any non-empty value always shows its dialog.
     */
    var oldName = ""
    var oldEmail = ""

    /**
     * A new watcher is built on each onResume and kept here, because onPause must pass the same
     * instance to removeTextChangedListener on both fields.
     */
    lateinit var textWatcher: TextWatcher
    /**
     * Assigned in initListeners, which runs from onResume, so it is set by the time onPause
     * removes it.
     */
    private lateinit var listenerUpdateOwnerNameCallback: (String) -> Unit

    companion object {

        fun newInstance(): EditAccountOwnerFragment {
            return EditAccountOwnerFragment()
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment rather than to its
     * activity.
     */
    override fun onCreateViewModel(): EditAccountOwnerViewModel = ViewModelProviders.of(this).get(EditAccountOwnerViewModel::class.java)
    override fun getLayoutId(): Int = R.layout.fragment_edit_account_owner
    override fun getTitle(): String = getString(R.string.title_account_owner)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindLoadingIndicator()

        // The spinner is shown before editOwner starts the update. The button is then disabled, so
        // further taps do nothing until the validity callback or the watcher enables it again.
        view.findViewById<Button>(R.id.vsaveaccountbutton).setOnClickListener {
            setShowSpinner(true)
            viewModel.editOwner()
            (this.view as View).findViewById<Button>(R.id.vsaveaccountbutton).isEnabled = false
        }


    }

    /**
     * The callbacks are registered before fetchOwnerDetails and populateFields are called, so the
     * results those calls publish reach this fragment. The spinner shown here is hidden by
     * ownerDetailsFetchedCallback.
     */
    override fun onResume() {
        super.onResume()
        (view as View).findViewById<EditText>(R.id.vLocationName).requestFocus()
        view.run {
            viewModel.ownerDetailsFetched.onChanged(ownerDetailsFetchedCallback)
            viewModel.errorOwnerUpdate.onChanged(errorOwnerUpdateCallback)
            viewModel.editAccountOwnerValid.onChanged(editAccountOwnerValidCallback)
            viewModel.ownerUpdatedEmail.onChanged(ownerUpdatedEmailCallback)
            viewModel.updateOwnerName.onChanged(updateOwnerNameCallback)
        }
        hide = true
        viewModel.initPasswordCallback()
        initListeners()
        setShowSpinner(true)
        viewModel.fetchOwnerDetails()
        viewModel.populateFields()

        // The button is looked up once and captured by the watcher below, which is rebuilt on each
        // resume.
        val saveButton = (view as View).findViewById<Button>(R.id.vsaveaccountbutton)

        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any edit in either name field is checked against the stored name.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                showSaveChanges(saveButton)
            }
        }

        (view as View).run {
            findViewById<EditText>(R.id.vLocationName).addTextChangedListener(textWatcher)
            findViewById<EditText>(R.id.vLastName).addTextChangedListener(textWatcher)
        }
    }

    /**
     * This mirrors onResume step for step. Because onResume adds the watcher and every callback
     * again, removing them here keeps one registration of each across pause and resume cycles.
     */
    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()
        (view as View).run {
            findViewById<EditText>(R.id.vLocationName).removeTextChangedListener(textWatcher)
            findViewById<EditText>(R.id.vLastName).removeTextChangedListener(textWatcher)
            viewModel.ownerDetailsFetched.removeOnChangedCallback(ownerDetailsFetchedCallback)
            viewModel.errorOwnerUpdate.removeOnChangedCallback(errorOwnerUpdateCallback)
            viewModel.editAccountOwnerValid.removeOnChangedCallback(editAccountOwnerValidCallback)
            viewModel.ownerUpdatedEmail.removeOnChangedCallback(ownerUpdatedEmailCallback)
            viewModel.updateOwnerName.removeOnChangedCallback(updateOwnerNameCallback)
            viewModel.updateOwnerName.removeOnChangedCallback(listenerUpdateOwnerNameCallback)
        }
    }

    // The first text change after resuming (while hide is set) never enables saving
    private fun showSaveChanges(saveButton: Button) {

        // The stored name holds the first and last name joined by "#". For example, "Ana#Lee"
        // splits into ["Ana", "Lee"], while "Ana" splits into ["Ana"], so the last-name check
        // below is skipped.
        val name = Domain.config.storedName.split("#")

        // This method only ever enables the button. Typing the stored value back in leaves it
        // enabled; only editAccountOwnerValidCallback disables it.
        if ((view as View).findViewById<EditText>(R.id.vLocationName).text.toString() != name[0] && !hide) {
            saveButton?.isEnabled = true
        }

        if (name.size>1 && !hide) {
            if ( (view as View).findViewById<EditText>(R.id.vLastName).text.toString() != name[1])
            saveButton?.isEnabled = true
        }
        // Cleared after both checks, so only the single call made while hide was true is skipped.
        hide = false
    }

    /**
     * Runs on every resume, so the click listener is set again and a fresh name lambda is created;
     * onPause removes the previous lambda before that happens.
     */
    private fun initListeners() {

        (view as View).findViewById<ArrowTextView>(R.id.vChangePassword).setOnClickListener {
            openFragment(ChangePasswordFragment.newInstance())
        }

        // This lambda is a different instance from updateOwnerNameCallback, so onPause removes it
        // separately. Whichever of the two runs first sets oldName, so the other
        // sees no change and shows no second dialog.
        listenerUpdateOwnerNameCallback = { updated ->
            context?.let { context ->
                setShowSpinner(false)
                if (updated != oldName) {
                    val alertDialogBuilder = AlertDialog.Builder(context)
                    alertDialogBuilder.setTitle(resources.getString(R.string.name_updated_dialog_title))
                    alertDialogBuilder.setMessage(resources.getString(R.string.name_updated_dialog_message))
                    alertDialogBuilder.setCancelable(false)
                    alertDialogBuilder.setPositiveButton("OK") {di, _ -> di.dismiss() }
                    val alertDialog: AlertDialog = alertDialogBuilder.create()
                    oldName = updated
                    alertDialog.show()
                }
            }
        }
        viewModel.updateOwnerName.onChanged(listenerUpdateOwnerNameCallback)
    }

    /**
     * Hides the spinner on every name update, even an unchanged one. oldName is set before the
     * dialog is shown, so an equal value published later shows nothing.
     */
    private val updateOwnerNameCallback: (String) -> Unit = { updated ->
        context?.let { context ->
            setShowSpinner(false)
            if (updated != oldName) {
                val alertDialogBuilder = AlertDialog.Builder(context)
                alertDialogBuilder.setTitle(resources.getString(R.string.name_updated_dialog_title))
                alertDialogBuilder.setMessage(resources.getString(R.string.name_updated_dialog_message))
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.setPositiveButton("OK") {di, _ -> di.dismiss() }
                val alertDialog: AlertDialog = alertDialogBuilder.create()
                oldName = updated
                alertDialog.show()
            }
        }
    }

    /**
     * The email dialog cannot be cancelled. Its OK button clears Domain.config and starts
     * DashboardActivity, so a changed email takes the user out of this screen. This callback
     * leaves the spinner as it is.
     */
    private val ownerUpdatedEmailCallback: (String) -> Unit = { updated ->
        context?.let { context ->
            if (updated != oldEmail) {
                val alertDialogBuilder = AlertDialog.Builder(context)
                alertDialogBuilder.setTitle(resources.getString(R.string.email_updated_dialog_title))
                alertDialogBuilder.setMessage(resources.getString(R.string.email_updated_dialog_message))
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.setPositiveButton("OK") {_,_ ->
                    Domain.config.clear()
                    startActivity(Intent(this@EditAccountOwnerFragment.context, DashboardActivity::class.java))
                }
                val alertDialog: AlertDialog = alertDialogBuilder.create()
                oldEmail = updated
                alertDialog.show()
            }
        }
    }

    /**
     * Sets the save button straight from the view model's validity flag. This overrides whatever
     * state the text watcher left the button in.
     */
    private val editAccountOwnerValidCallback: (Boolean) -> Unit = { valid ->
        (view as View).run {
            val button = findViewById<Button>(R.id.vsaveaccountbutton)
            if (valid) {

                button.isEnabled = true
            } else { button.isEnabled = false
            }
        }
    }

    /**
     * Maps error names from the view model to info dialogs. For example, "timed out" shows
     * unable_to_connect with pleasetryagainlater. Any message not listed only hides the spinner.
     * The two cases that need an action on the account open the confirm or change-password screen
     * when OK is pressed, passing true to openFragment.
     */
    private val errorOwnerUpdateCallback: (String) -> Unit = { message ->
        context?.let {
            setShowSpinner(false)
            when(message) {
                "NotAuthorizedException" ->
                {
                    val title = getString(R.string.accountnotauthorizedexception)
                    val details = getString(R.string.pleasetryagainlater)
                    val dialog = InfoDialogFragment.newInstanceString(title, details)
                    showDialogFragment(dialog)
                }
                "UserNotConfirmedException" ->
                {
                    val title = getString(R.string.accountusernotconfirmedexception)
                    val dialog = InfoDialogFragment.newInstanceString(title, "")
                    dialog.setOkCallback {
                        openFragment(ConfirmAccountFragment.newInstance(), true)
                    }
                    showDialogFragment(dialog)
                }
                "timed out" ->
                {
                    val title = getString(R.string.unable_to_connect)
                    val details = getString(R.string.pleasetryagainlater)
                    val dialog = InfoDialogFragment.newInstanceString(title, details)
                    showDialogFragment(dialog)
                }
                "InternalErrorException" -> {
                    val title = getString(R.string.accountinternalerrorexception)
                    val details = getString(R.string.pleasetryagainlater)
                    val dialog = InfoDialogFragment.newInstanceString(title, details)
                    showDialogFragment(dialog)
                }
                "PasswordResetRequiredException" -> {
                    val title = getString(R.string.passwordresetrequiredexception)
                    val dialog = InfoDialogFragment.newInstanceString(title, "")
                    dialog.setOkCallback {
                        openFragment(ChangePasswordFragment.newInstance(), true)
                    }
                    showDialogFragment(dialog)
                }
                "AliasExistsException" -> {
                    val title = getString(R.string.aliasexistsexception)
                    val details = getString(R.string.pleasetryagainlater)
                    val dialog = InfoDialogFragment.newInstanceString(title,details)
                    showDialogFragment(dialog)
                }
            }
        }
    }

    /**
     * On success the fields are filled again. If the first-name field then has text, the cursor
     * moves to its end; if it is empty, the keyboard opens on it. On failure only the spinner is
     * hidden.
     */
    private val ownerDetailsFetchedCallback: (Boolean) -> Unit = { successful ->
        setShowSpinner(false)
        if (successful) {
            viewModel.populateFields()
            if ((view as View).findViewById<EditText>(R.id.vLocationName).text.isNotEmpty()) {
                (view as View).findViewById<EditText>(R.id.vLocationName).setSelection((view as View).findViewById<EditText>(R.id.vLocationName).text.length)
            } else {
                showKeyboard((view as View).findViewById(R.id.vLocationName))
            }
        }
    }
}
