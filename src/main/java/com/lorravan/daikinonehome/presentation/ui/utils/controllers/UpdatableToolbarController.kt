/*
 * A toolbar controller that can also be told to update itself.
 */
package com.lorravan.daikinonehome.presentation.ui.utils.controllers

interface UpdatableToolbarController : ToolbarController {
    fun update()
}
