/*
 * Contract for a component that accepts a title, which may be null.
 */
package com.lorravan.daikinonehome.presentation.ui.utils.controllers

interface TitleController {

    fun setTitle(title: String?)
}
