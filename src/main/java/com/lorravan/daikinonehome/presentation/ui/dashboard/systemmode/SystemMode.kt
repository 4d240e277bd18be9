/*
 * Lists the system modes, each paired with the drawable resource id of its icon.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.systemmode

import com.lorravan.daikinonehome.R

enum class SystemMode(val iconId: Int) {
    AUTO(R.drawable.ic_mode_auto),
    COOL(R.drawable.ic_cold),
    HEAT(R.drawable.ic_hot),
    OFF(R.drawable.ic_off_mode),
    EMERGENCY_HEAT(R.drawable.ic_alert)

}
