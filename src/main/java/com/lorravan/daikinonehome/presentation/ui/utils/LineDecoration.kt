/*
 * Row line styles, each tied to a background drawable; NONE carries resource id 0.
 */
package com.lorravan.daikinonehome.presentation.ui.utils

import com.lorravan.daikinonehome.R

enum class LineDecoration(val resId: Int) {
    NONE(0), TOP(R.drawable.item_background_lined_top),
    BOTTOM(R.drawable.item_background_lined_bottom), ALL(R.drawable.item_background_lined_all)
}
