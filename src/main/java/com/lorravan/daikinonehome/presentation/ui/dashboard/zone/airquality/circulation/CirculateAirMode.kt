/*
 * Lists the three circulation modes, each with its label string resource.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation

import androidx.annotation.StringRes
import com.lorravan.daikinonehome.R

enum class CirculateAirMode(@StringRes val titleId: Int) {
    ON(R.string.label_always_on),
    OFF(R.string.label_off),
    SCHEDULE(R.string.label_on_a_schedule)
}
