/*
 * Shows the home integration settings: a row to the integration token screen, a hidden developer
 * row to the open API integration screen, and a reset action. The developer row appears once a
 * shared tap counter reaches its limit, and a config flag then keeps it shown. Reset asks for
 * confirmation and calls the model's force(), and its outcome comes back through resetSuccessful.
 * Both callbacks are attached to the model in onResume, and the model's dispatchAll runs in
 * onPause and onDestroyView.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.homeintegration

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.extensions.dialog
import com.lorravan.daikinonehome.presentation.extensions.start
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.integrationtoken.IntegrationTokenFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.openapiintegration.OpenApiIntegrationFragment
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView
import com.lorravan.daikinonehome.presentation.widgets.DeleteTextView

class HomeIntegrationFragment :
    BaseFragment<HomeIntegrationModel>() {
    companion object {
        /**
         * Lives in the companion, so every instance of the fragment shares the count, and it
         * survives the fragment being recreated within the same process.
         */
        private var countTap = 0
        private const val countTapLimit = 4

        fun newInstance() = HomeIntegrationFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_inegration

    override fun getTitle(): String = getString(R.string.title_home_integration)

    override fun onCreateViewModel() = ViewModelProvider(this)[HomeIntegrationModel::class.java]

    /**
     * On success, the OK button calls logout on the model; on failure, the dialog only closes.
     */
    val resetSuccessful: (Boolean) -> Unit = { success: Boolean ->
        if (success) {
            dialog(
                getString(R.string.title_reset_successful),
                getString(R.string.txt_reset_successful),
                getString(R.string.ok) to { viewModel.logout() },
            )
        } else {
            dialog(
                getString(R.string.title_error),
                getString(R.string.request_sent_error_txt),
                getString(R.string.ok) to { }
            )
        }
    }

    /**
     * The Boolean is ignored; the context check skips the restart when the fragment is no longer
     * attached.
     */
    private val geofencesDisabledCallback: (Boolean) -> Unit = { _: Boolean ->
        setShowSpinner(false)
        if (context != null) {
            Log.d("geofx", "geofencesdisabled triggered with context")
            Domain.session?.stopSession()
            start(StartupActivity::class.java)
            activity?.finish()
        }
    }

    // Developer mode unlocks after enough taps on the text field and is then remembered in config
    fun checkDev(): Boolean {
        return when {
            Domain.config.debugModeForOpenApi -> true
            // With a limit of 4, taps one to four raise the count from 0 to 4; the fifth tap takes
            // this branch, saves the flag in config and reveals the row.
            countTap >= countTapLimit -> {
                Domain.config.debugModeForOpenApi = true
                return true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.textField).setOnClickListener {
            when {
                !checkDev() -> countTap++
                else -> requireView().findViewById<View>(R.id.vDeveloper).visibility = View.VISIBLE
            }
        }

        requireView().findViewById<ArrowTextView>(R.id.vGetIntegrationToken)
        .setOnClickListener {
            openFragment(IntegrationTokenFragment.newInstance())
        }

        // Shows the developer row on each new view if it was unlocked earlier.
        if (checkDev()) {
            requireView().findViewById<View>(R.id.vDeveloper).visibility = View.VISIBLE
        }

        requireView().findViewById<ArrowTextView>(R.id.vDeveloper)
        .setOnClickListener {
            openFragment(OpenApiIntegrationFragment.newInstance())
        }

        requireView().findViewById<DeleteTextView>(R.id.vResetIntegrations)
        .setOnClickListener {
            // The reset result arrives later through the model's result, which calls
            // resetSuccessful.
            dialog(
                getString(R.string.title_reset_integrations),
                getString(R.string.text_reset_integrations),
                getString(R.string.reset_) to { viewModel.force()  },
                getString(R.string.cancel__) to {},
            )
        }

    }

    override fun onDestroyView() {
        viewModel.dispatchAll()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each resume attaches both callbacks again, and onPause has called dispatchAll on the
        // model before that.
        viewModel.apply { geofencesDisabled += geofencesDisabledCallback; result += resetSuccessful }
    }

    override fun onPause() {
        viewModel.dispatchAll()
        super.onPause()
    }

}
