/*
 * Clears disableBackPressed on the fragment, then calls its backPressed twice in a row.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings

internal class LocationDeletedAction(private val fragment: LocationSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.disableBackPressed = false
        fragment.backPressed()
        fragment.backPressed()
    }
}
