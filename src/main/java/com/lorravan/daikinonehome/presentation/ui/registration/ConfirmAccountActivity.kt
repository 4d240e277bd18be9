/*
 * Shows one registration or account screen in a single activity, chosen by the string stored under
 * the selection extra.
 */
package com.lorravan.daikinonehome.presentation.ui.registration

import android.os.Bundle
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseActivity
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit.ChangePasswordFragment
import com.lorravan.daikinonehome.presentation.ui.registration.confirmation.ConfirmAccountFragment
import com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFragment

class ConfirmAccountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_account)

        // Without the extra, or with a value other than the three constants, no fragment is opened
        // and only the layout shows.
        intent.getStringExtra(EXTRA)?.let {
            when (it) {
                EXTRA_CONFIRMACCOUNT -> openFragment(AccountOwnerFragment.newInstance())
                EXTRA_CHANGEPASSWORD -> openFragment(ChangePasswordFragment.newInstance())
                // Re-confirmation goes straight to the confirmation fragment with false, while
                // plain confirmation starts at the account owner screen.
                EXTRA_RECONFIRMACCOUNT -> openFragment(ConfirmAccountFragment.newInstance(false))
            }
        }
    }

    companion object {
        const val EXTRA = "selection"
        const val EXTRA_CONFIRMACCOUNT = "confirmaccount"
        const val EXTRA_RECONFIRMACCOUNT = "reconfirmaccount"
        const val EXTRA_CHANGEPASSWORD = "changepassword"
    }
}
