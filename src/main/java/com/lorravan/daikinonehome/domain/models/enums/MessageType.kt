/*
 * Message kinds (alert, reminder, tip), each carrying the string resource id of its title.
 */
package com.lorravan.daikinonehome.domain.models.enums

import com.lorravan.daikinonehome.domain.R

enum class MessageType(val titleId: Int) {
    ALERT(R.string.label_alerts),
    REMINDER(R.string.label_reminders),
    TIP(R.string.label_tips)
}
