package com.lorravan.daikinonehome.presentation.ui.registration

import android.os.Bundle
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseActivity
import com.lorravan.daikinonehome.presentation.ui.registration.termsofservice.AccountTermAndPrivacyFragment

/**
 * Sign-up: the terms first, then the owner form and the e-mailed code, each opened by the one
 * before it.
 */
class CreateAccountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_account)

        if (savedInstanceState == null) {
            openFragment(AccountTermAndPrivacyFragment.newInstance())
        }
    }
}
