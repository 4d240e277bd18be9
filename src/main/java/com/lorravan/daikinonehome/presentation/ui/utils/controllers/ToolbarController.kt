/*
 * Contract for showing or hiding a toolbar, with options for its back button.
 */
package com.lorravan.daikinonehome.presentation.ui.utils.controllers

interface ToolbarController {

    interface ToolbarOptions {
        val toolbarBackButtonDrawable: Int
        val isToolbarBackButtonEnabled: Boolean
    }

    fun updateToolbar(isShow: Boolean)
}
