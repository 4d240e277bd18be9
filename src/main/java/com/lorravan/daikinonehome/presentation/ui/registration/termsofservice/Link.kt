/*
 * Pairs each legal page with its title string resource and the address that WebFragment loads.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.termsofservice

import com.lorravan.daikinonehome.R

/**
 * WebFragment passes entries by ordinal, so reordering them changes which page an existing
 * argument opens.
 */
enum class Link(val title: Int, val url: String) {
    TERMS(R.string.label_create_account_terms_of_service, "https://www.app.example/legal/terms/#"),
    PRIVACY(R.string.label_create_account_privacy_statement, "https://company.example/privacy-policy"),
    EULA(R.string.label_create_account_eula, "https://www.app.example/legal/eula/")
}
