/*
 * Holds one entry's fixed id, editable text, selection flag and optional tag.
 */
package com.lorravan.daikinonehome.presentation.widgets.dropdown.models

open class BaseItem(val id: Int, var text: String, var selected: Boolean = false, val tag: Any? = null) {
}
