/*
 * Looks up a title controller by an optional id; may return null.
 */
package com.lorravan.daikinonehome.presentation.ui.utils.controllers

interface TitleControllerProvider {

    fun getTitleController(id: String?): TitleController?
}
