/*
 * Messages screen with three category buttons; tapping one opens TypedMessagesFragment for the
 * matching MessageType. The view model comes from getParentViewModelProvider using the activity
 * and parent fragment. The screen also shows a close menu and no home icon.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.messages

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.enums.MessageType
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_messages.*

class MessagesFragment : BaseFragment<MessagesViewModel>(), View.OnClickListener {


    override fun onCreateViewModel(): MessagesViewModel {
        return getParentViewModelProvider(activity, parentFragment, MessagesViewModel::class.java)
    }

    companion object {
        fun newInstance(): MessagesFragment {
            return MessagesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called and the close menu is inflated.
        setHasOptionsMenu(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts with an empty list, and no code here calls setData on it.
        vMessages.adapter = MessageAdapter(context)
        initListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_close, menu)
    }

    override fun onClick(v: View?) {
        // Any other id, vTips included, maps to TIP.
        val type = when(v?.id) {
            R.id.vAlerts -> MessageType.ALERT
            R.id.vReminders -> MessageType.REMINDER
            else -> MessageType.TIP
        }

        openFragment(TypedMessagesFragment.newInstance(type))
    }

    private fun initListeners() {
        vAlerts.setOnClickListener(this)
        vReminders.setOnClickListener(this)
        vTips.setOnClickListener(this)
    }

    override fun showHomeIcon(): Boolean {
        return  false
    }

    override fun getTitle(): String {
        return getString(R.string.title_messages)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_messages
    }


}
