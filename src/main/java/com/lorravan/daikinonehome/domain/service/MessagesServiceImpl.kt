/*
 * Implements MessagesService by returning the messages controller's RxJava Single of messages
 * directly, with no extra handling here.
 */
package com.lorravan.daikinonehome.domain.service

import com.lorravan.daikinonehome.domain.models.Message
import com.lorravan.daikinonehome.domain.network.ApiClient
import com.lorravan.daikinonehome.domain.service.interfaces.MessagesService

import io.reactivex.Single

class MessagesServiceImpl : MessagesService {
	override fun getMessages(): Single<List<Message>> {
		return ApiClient.messagesController.getMessages()
	}
}
