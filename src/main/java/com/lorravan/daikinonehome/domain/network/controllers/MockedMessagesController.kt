/*
 * Returns six fixed messages as one Single, delayed by 500 ms. The messages use the TIP, ALERT and
 * REMINDER types and are spread across two home names and two locations.
 */
package com.lorravan.daikinonehome.domain.network.controllers

import com.lorravan.daikinonehome.domain.models.Message
import com.lorravan.daikinonehome.domain.models.enums.MessageType

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class MockedMessagesController {

    fun getMessages(): Single<List<Message>> {
        // Local aliases keep the long constructor lines below shorter.
        val tip = MessageType.TIP
        val reminder = MessageType.REMINDER
        val alert = MessageType.ALERT
        // The first numeric arguments run in descending order and the last two are equal, so any
        // sort on that value must handle ties. The delay here is a literal, not a shared constant.
        return Single.just(listOf(Message(1539791600000, "Lake cabin", "downstairs", "Learn how to save energy using your phone’s location to detect when you are away from home.", tip),
                                  Message(1539591600000, "Lake cabin", "upstairs", "Your system has a critical fault. Contact your dealer", alert),
                                  Message(1539491600000, "West Park Home", "downstairs", "It is time to schedule service for your system. Contact your dealer", reminder),
                                  Message(1539391600000, "Lake cabin", "upstairs", "Air quality in your home is poor. Time to change filter", reminder),
                                  Message(1539291600000, "Lake cabin", "downstairs", "Contact your dealer", reminder),
                                  Message(1539291600000, "West Park Home", "upstairs", "Learn how to save energy", tip))).delay(500, TimeUnit.MILLISECONDS)
    }
}
