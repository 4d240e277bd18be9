/*
 * Extends the base entry with an iconId, 0 when none is given; other arguments pass straight
 * through.
 */
package com.lorravan.daikinonehome.presentation.widgets.dropdown.models

class LabelItem(
    id: Int,
    text: String,
    val iconId: Int = 0,
    selected: Boolean = false,
    tag: Any? = null
) : BaseItem(id, text, selected, tag)
