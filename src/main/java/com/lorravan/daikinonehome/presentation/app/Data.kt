/*
 * Holds a RemoteConfigLoader along with the chosen country config and admin area, both null until
 * something assigns them.
 */
package com.lorravan.daikinonehome.presentation.app

import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.RemoteConfig
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data.AdminArea
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data.RemoteConfigLoader

class Data {
    val rm = RemoteConfigLoader()

    var country: RemoteConfig? = null
    var adminArea: AdminArea?= null
}
