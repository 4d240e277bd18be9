/*
 * Holds the message list in an ObservableField. It loads once at construction, only when a session
 * with a messages service exists, and load errors are only logged.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.messages

import android.app.Application

import androidx.databinding.ObservableField

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.Message
import com.lorravan.daikinonehome.domain.models.enums.MessageType
import com.lorravan.daikinonehome.domain.utils.Logger
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel

class MessagesViewModel(application: Application): BaseViewModel(application) {

    companion object {
        const val TAG = "MessagesViewModel"
    }

    var messages: ObservableField<List<Message>> = ObservableField(emptyList())

    init {
        Domain.session?.messagesService?.getMessages()?.let {
            asyncLoading(it)
                .subscribe({ m -> messages.set(m) }, { e -> Logger.e(TAG, "Load messages", e) })
        }
    }

    /**
     * Builds a new list without every message of the given type; a null field value stays null.
     */
    fun clearMessages(type: MessageType) {
        messages.set(messages.get()?.filter { type != it.type })
    }
}
