/*
 * Records one message's timestamp, home, thermostat, text and its MessageType category.
 */
package com.lorravan.daikinonehome.domain.models

import com.lorravan.daikinonehome.domain.models.enums.MessageType

data class Message (
    val date: Long,
    val home: String,
    val thermostat: String,
    val text: String,
    val type: MessageType
)
