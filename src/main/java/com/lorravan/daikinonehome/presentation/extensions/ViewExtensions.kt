/*
 * Two ways to set a View's isVisible; JvmName keeps their JVM signatures apart.
 */
package com.lorravan.daikinonehome.presentation.extensions

import android.view.View

fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean) {
    view.isVisible = visible
}
