/*
 * Shows the terms and privacy screen in one of two modes: as a step of account creation, or as a
 * legal notices page when Domain.isConnected() is true. newInstance stores the authorized flag in
 * the arguments, and the lazy authorized property reads it back to show the integrator token terms
 * row. With the open API debug setting also on, that flag shows the B2B and API terms rows.
 * onViewCreated turns on the options menu, then initUi sets which views are visible and
 * initListeners routes clicks to onClick, which opens a WebFragment, a ModalActivity or a
 * TermsFragment. Leaving the screen goes back when connected; otherwise it stops the session and
 * restarts at StartupActivity.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.termsofservice

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.extensions.start
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.terms.TermsFragment
import com.lorravan.daikinonehome.presentation.ui.modal.ModalActivity
import com.lorravan.daikinonehome.presentation.ui.modal.ModalItem
import com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView
import androidx.lifecycle.ViewModelProvider

class AccountTermAndPrivacyFragment : BaseFragment<CreateAccountViewModel>(), View.OnClickListener {
    companion object {
        const val ARG_AUTHORIZED = "authorized"
        fun newInstance(isAuthorized: Boolean = false): AccountTermAndPrivacyFragment {
            val fragment = AccountTermAndPrivacyFragment()
            return fragment.apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_AUTHORIZED, isAuthorized)
                }
            }
        }
    }

    /**
     * Read once, on first access. It falls back to false when the fragment has no arguments, so
     * the integrator token row stays hidden by default.
     */
    private val authorized by lazy {
        arguments?.getBoolean(ARG_AUTHORIZED) ?: false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_terms_and_privacy
    }

    override fun onCreateViewModel(): CreateAccountViewModel {
        return ViewModelProvider(this).get(CreateAccountViewModel::class.java)
    }

    /**
     * The same layout gets two titles: legal notices when connected, and the create account title
     * otherwise.
     */
    override fun getTitle(): String {
        return getString(
            when {
                Domain.isConnected() -> {
                    R.string.label_legal_notices
                }
                else -> {
                    R.string.title_create_account
                }
            }
        )
    }

    /**
     * Home and close share one exit path. Returning false for any other item leaves that item to
     * the rest of the menu handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled: Boolean
        when (item.itemId) {
            android.R.id.home, R.id.action_close -> {
                if (Domain.isConnected()) {
                    activity?.onBackPressed()
                } else {
                    // When not connected, closing abandons the flow: the session is stopped,
                    // StartupActivity is started and this activity is finished.
                    Domain.session?.stopSession()
                    start(StartupActivity::class.java)
                    activity?.finish()
                }
                handled = true
            }
            else -> {
                handled = false
            }
        }
        return handled
    }

    /**
     * Follows the same logic as the close action. Because apply comes after the safe call without
     * ?., start and finish run even when Domain.session is null.
     */
    val handleOnBackPressed: () -> Unit = {
        if (Domain.isConnected()) activity?.onBackPressed() else
            Domain.session?.stopSession().apply {
                start(StartupActivity::class.java)
                activity?.finish()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        initUi()
        initListeners()

    }

    override fun onResume() {
        super.onResume()
    }

    private fun initUi() {
        // Agree and cancel controls are hidden when connected, which leaves only the list of
        // notices.
        view!!.findViewById<LinearLayout>(R.id.vControlsLayout).visibility = if (Domain.isConnected()) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.vIntegratorTokenTerms).visibility = if (authorized) View.VISIBLE else View.GONE
    }

    private fun initListeners() {
        // Each of these five views must exist in the layout, or the !! throws. All of their clicks
        // go to onClick.
        arrayOf<View?>(
            view?.findViewById(R.id.vTermsOfService),
            view?.findViewById(R.id.vPrivacyStatement),
            view?.findViewById(R.id.vOtherNotices),
            view?.findViewById(R.id.vAgree),
            view?.findViewById(R.id.vIntegratorTokenTerms)
        ).forEach { it!!.setOnClickListener(this) }
        view!!.findViewById<Button>(R.id.vCancel).setOnClickListener {
            if (Domain.isConnected()) activity?.onBackPressed() else
                Domain.session?.stopSession().apply {
                    start(StartupActivity::class.java)
                    activity?.finish()
                }
        }

        // The B2B and API rows need both the authorized argument and the config debug flag. They
        // get their own listeners, so their clicks never reach onClick.
        if (authorized && Domain.getConfig().debugModeForOpenApi) {
            view!!.findViewById<View>(R.id.vB2bTerms).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.vApiTerms).visibility = View.VISIBLE
            view!!.findViewById<ArrowTextView>(R.id.vB2bTerms).setOnClickListener {
                openFragment(TermsFragment.newInstanceB2bTerms())
            }
            view!!.findViewById<ArrowTextView>(R.id.vApiTerms).setOnClickListener {
                openFragment(TermsFragment.newInstanceApiTerms())
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.vAgree -> {
                openFragment(AccountOwnerFragment.newInstance(), false)
            }
            R.id.vTermsOfService -> {
                showTerms()
            }
            R.id.vPrivacyStatement -> {
                showPrivacy()
            }
            R.id.vIntegratorTokenTerms -> {
                showIntegratorTokenTerms()
            }
            else -> {
                // Of the registered views, only vOtherNotices reaches this branch, and it opens
                // the EULA page.
                openFragment(WebFragment.newInstance(Link.EULA))
            }
        }
    }

    private fun showTerms() {
        // Connected users get the modal version of the page; otherwise it opens in a WebFragment
        // inside this flow.
        when {
            Domain.isConnected() -> ModalActivity.start(this, ModalItem.TERMS)
            else -> openFragment(WebFragment.newInstance(Link.TERMS))
        }
    }

    private fun showPrivacy() {
        when {
            Domain.isConnected() -> ModalActivity.start(this, ModalItem.PRIVACY)
            else -> openFragment(WebFragment.newInstance(Link.PRIVACY))
        }
    }

    private fun showIntegratorTokenTerms() {
        openFragment(TermsFragment.newInstance())
    }

}
