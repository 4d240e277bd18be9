/*
 * Shows and hides the soft keyboard through InputMethodManager from fragments, activities and
 * views. Fragment helpers delegate to their activity and do nothing when detached.
 */
package com.lorravan.daikinonehome.presentation.extensions

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

const val TAG = "SoftKeyboard"

fun Fragment.showSoftKeyboard(view: View = View(context)) {
    view.requestFocus()
    activity?.showSoftKeyboard(view)
}

fun Fragment.hideSoftKeyboard(view: View = View(context)) {
    activity?.setKeyboardVisibility(false)
}

fun Activity.showSoftKeyboard(view: View) {
    // Posting defers the request until the view's queue runs, and the keyboard is shown only if
    // the view actually takes focus.
    view.post {
        if (view.requestFocus()) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun Activity.hideSoftKeyboard() {
    // With nothing focused, a fresh View stands in, whose window token comes from no attached
    // window.
    hideSoftKeyboard(currentFocus ?: View(this))
}

fun Activity.setKeyboardVisibility(show: Boolean) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
        if (show) {
            // When show is true the input is toggled rather than forced open.
            toggleSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.SHOW_IMPLICIT, 0)
        } else {
            hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

}

fun View.hideSoftKeyboard() {
    context?.hideSoftKeyboard(this)
}

fun Context.hideSoftKeyboard(view: View) {
    Log.d(TAG, "hideSoftKeyboard:$view")
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
