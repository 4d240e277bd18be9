/*
 * Shows the messages of one MessageType inside a parent screen, using the MessagesViewModel from
 * the activity or parent fragment instead of its own. The type comes from the argument bundle and
 * must be read in onCreate before the adapter is built. After that, the type drives the clear
 * button, the clear layout's visibility and the title. Changes to the shared messages list are
 * posted to the UI thread and filtered again to this type.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.messages

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Message
import com.lorravan.daikinonehome.domain.models.enums.MessageType
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment

class TypedMessagesFragment : BaseFragment<MessagesViewModel>() {
    companion object {
        private const val ARG_MESSAGE_TYPE = "messageType"

        /**
         * Use this factory so the type is in the arguments; without it messageType stays unset and
         * onCreate throws when building the adapter.
         */
        fun newInstance(type: MessageType): TypedMessagesFragment {
            val fragment = TypedMessagesFragment()
            val args = Bundle()
            args.putSerializable(ARG_MESSAGE_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var messageType: MessageType
    private lateinit var messageAdapter: MessageAdapter

    override fun onCreateViewModel(): MessagesViewModel {
        return getParentViewModelProvider(
            activity,
            parentFragment,
            MessagesViewModel::class.java
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_typed_messages

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            messageType = it.getSerializable(ARG_MESSAGE_TYPE) as MessageType
        }
        messageAdapter = MessageAdapter(context, messageType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.vMessages).adapter = messageAdapter

        initListeners()
        // Sets the clear layout from the current list right away, not only when a change arrives.
        updateUi(viewModel.messages.get())
    }

    private fun updateUi(messages: List<Message>?) {
        val filteredMessages = messages?.filter { it.type == messageType }
        // A null list or no messages of this type gives GONE; for example, a list with only other
        // types filters to empty and hides the layout.
        view?.findViewById<FrameLayout>(R.id.vClearLayout)!!.visibility =
            if (filteredMessages?.isEmpty() != false) View.GONE else View.VISIBLE
    }

    private fun initListeners() {
        view?.findViewById<Button>(R.id.vClear)!!.setOnClickListener {
            // Clears only this fragment's type.
            viewModel.clearMessages(messageType)
        }
        viewModel.messages.onChanged { messages: List<Message> ->
            activity?.runOnUiThread {
                updateUi(messages)
            }
        }
        view?.findViewById<Toolbar>(R.id.vToolbar)!!.setOnClickListener {
            backPressed()
        }
    }

    override fun getTitle(): String {
        return getString(messageType.titleId)
    }
}
