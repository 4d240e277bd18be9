/*
 * Adds no fields or behaviour to the base entry; only its type sets it apart.
 */
package com.lorravan.daikinonehome.presentation.widgets.dropdown.models

class RadioItem(id: Int, text: String, selected: Boolean = false, tag: Any? = null) :
    BaseItem(id, text, selected, tag) {
}
