/*
 * Supplies the message list as an RxJava Single.
 */
package com.lorravan.daikinonehome.domain.service.interfaces

import com.lorravan.daikinonehome.domain.models.Message
import io.reactivex.Single

interface MessagesService {
    fun getMessages(): Single<List<Message>>
}
