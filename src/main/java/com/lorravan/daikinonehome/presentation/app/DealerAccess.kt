/*
 * Dealer access levels, each carrying the string resource id of its label.
 */
package com.lorravan.daikinonehome.presentation.app

import com.lorravan.daikinonehome.R

enum class DealerAccess(public  var resId: Int) {
    NO_DEALER_ACCESS(R.string.no_dealer_access),
    REMOTE_MONITORING(R.string.remote_monitoring),
    REMOTE_CONTROL(R.string.remote_control)
}
