/*
 * Looks up a toolbar controller by an optional id; may return null.
 */
package com.lorravan.daikinonehome.presentation.ui.utils.controllers

interface ToolbarControllerProvider {

    fun getToolbarController(id: String?): ToolbarController?
}
