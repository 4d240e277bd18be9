/*
 * Launches a one-fragment activity from a fragment. start packs a ModalItem, plus an optional
 * email or home id, into the intent and starts the activity for a result under that item's request
 * code. On creation the activity reads the item back and builds the matching fragment, handing the
 * email or home id to the fragment that takes it. It then opens that fragment, or closes itself
 * when no fragment was built.
 */
package com.lorravan.daikinonehome.presentation.ui.modal

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseActivity
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordFragment
import com.lorravan.daikinonehome.presentation.ui.registration.home.AddHomeLocationFragment
import com.lorravan.daikinonehome.presentation.ui.registration.termsofservice.Link
import com.lorravan.daikinonehome.presentation.ui.registration.termsofservice.WebFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.ConnectToThermostatFragment
import java.io.Serializable

/*
 * Hosts a single fragment chosen by the ModalItem passed in the start intent.
 */
class ModalActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modal)
        initUi()
    }

    private fun initUi() {
        // The extra comes back as a Serializable, and == against the enum constants works because
        // a deserialized enum resolves to the same constant.
        val modalItem: Serializable? = intent.getSerializableExtra(EXTRA_MODAL_ITEM)
        var targetFragment: BaseFragment<*>? = null
        if (modalItem == ModalItem.ADD_HOME) {
            targetFragment = AddHomeLocationFragment.newInstance()
        } else if (modalItem == ModalItem.ADD_THERMOSTAT) {
            val homeId = try {
                // start stores the home id only when it is non-empty, so an absent key gives null
                // here and the fragment receives an empty string.
                intent.getStringExtra(KEY_HOMEID) ?: ""
            } catch (e: Exception) {
                ""
            }
            targetFragment = ConnectToThermostatFragment.newInstance(homeId)
        } else if (modalItem == ModalItem.TERMS) {
            targetFragment = WebFragment.newInstance(Link.TERMS)
        } else if (modalItem == ModalItem.PRIVACY) {
            targetFragment = WebFragment.newInstance(Link.PRIVACY)
        } else if (modalItem == ModalItem.FORGOT_PASSWORD) {
            val email = try {
                intent.getStringExtra(KEY_EMAIL) ?: ""
            } catch (e: Exception) {
                ""
            }
            targetFragment = ForgotPasswordFragment.newInstance(email)
        }

        // ModalItem.EULA has no branch above, so it ends up here too.
        if (targetFragment == null) {
            // missing or unsupported modal item
            finish()
        } else {
            openFragment(targetFragment)
        }
    }

    companion object {
        private const val EXTRA_MODAL_ITEM = "com.lorravan.daikinonehome.extra.MODAL_ITEM"
        private const val KEY_EMAIL = "email"
        private const val KEY_HOMEID = "homeid"

        fun start(fragment: Fragment, modalItem: ModalItem, email: String = "", homeId: String = "") {
            Intent(fragment.context, ModalActivity::class.java).apply {
                putExtra(EXTRA_MODAL_ITEM, modalItem)
                if (email.isNotEmpty()) putExtra(KEY_EMAIL, email)
                if (homeId.isNotEmpty()) putExtra(KEY_HOMEID, homeId)
            }.run {
                // The caller's onActivityResult can tell modals apart by this code, for example
                // 7501 for ADD_HOME.
                fragment.startActivityForResult(this, modalItem.requestCode)
            }
        }
    }
}
