/*
 * Function object that passes a Boolean permission result straight to the fragment's granted
 * method.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings

internal class PermissionResultAction(private val fragment: LocationSettingsFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.granted(value)
    }
}
