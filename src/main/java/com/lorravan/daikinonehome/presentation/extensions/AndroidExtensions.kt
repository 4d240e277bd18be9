/*
 * Kotlin extensions shared by the presentation layer for data-binding observables, activity
 * launching, toasts, drawables, view visibility and dialogs. The onChanged and
 * removeOnChangedCallback pairs cooperate through LambdaCallbackUtils: the wrapper callback is
 * stored under the caller's lambda, so the same lambda instance must be passed to remove it. The
 * toast overloads all resolve a string and end in Context.toast.
 */
package com.lorravan.daikinonehome.presentation.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseActivity
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.utils.LambdaCallbackUtils

/**
 * Returns whatever fragment currently sits in the container, R.id.content by default, or null when
 * it is empty.
 */
fun FragmentManager.getTopmostFragment(@IdRes layout: Int = R.id.content) =
    findFragmentById(layout)

fun <T> ObservableField<out T?>.onChanged(lambda: (T) -> Unit) {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            get()?.run {
                lambda(this)
            }
        }
    }

    LambdaCallbackUtils.put(lambda, callback)
    addOnPropertyChangedCallback(callback)
}

fun ObservableBoolean.onChanged(lambda: (Boolean) -> Unit) {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            lambda(get())
        }
    }

    LambdaCallbackUtils.put(lambda, callback)
    addOnPropertyChangedCallback(callback)
}

/**
 * Looks up the wrapper by lambda identity; a different lambda instance with the same body finds
 * nothing and removes nothing.
 */
fun <T> ObservableField<out T?>.removeOnChangedCallback(lambda: (T) -> Unit) {
    LambdaCallbackUtils.get(lambda)?.let {
        removeOnPropertyChangedCallback(it)
    }

    LambdaCallbackUtils.remove(lambda)
}

fun ObservableBoolean.removeOnChangedCallback(lambda: (Boolean) -> Unit) {
    LambdaCallbackUtils.get(lambda)?.let {
        removeOnPropertyChangedCallback(it)
    }

    LambdaCallbackUtils.remove(lambda)
}

fun <T> Context.start(activity: Class<T>) {
    startActivity(Intent(this, activity))
}

/**
 * Does nothing when the fragment is not attached and has no context.
 */
fun <T> BaseFragment<*>.start(activity: Class<T>) {
    context?.start(activity)
}

fun <T> BaseActivity.start(activity: Class<T>) {
    startActivity(Intent(this, activity))
}

fun AppCompatActivity.toast(@StringRes textId: Int) {
    toast(getString(textId))
}

/**
 * The application context is used, so the toast is not tied to this activity.
 */
fun AppCompatActivity.toast(text: String) {
    applicationContext.toast(text)
}

fun Fragment.toast(@StringRes textId: Int) {
    toast(getString(textId))
}

fun Fragment.toast(text: String) {
    context?.toast(text)
}

fun Context.toast(@StringRes textId: Int) {
    toast(getString(textId))
}

fun Context.toast(text: String?) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * The bitmap takes the drawable's intrinsic size and the bounds are set to the whole canvas, so a
 * 24×24 drawable is drawn into a 24×24 ARGB_8888 bitmap.
 */
fun Drawable.toBitmap(): Bitmap {
    val bitmap =
        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

var View.isVisible: Boolean
    get() = this.visibility == View.VISIBLE
    set(value) {
        // False maps to GONE rather than INVISIBLE, and the getter reads an INVISIBLE view as
        // false.
        this.visibility = if (value) View.VISIBLE else View.GONE
    }

fun Fragment.dialog(
    titleId: String,
    messageId: String,
    pOk: Pair<String, () -> Unit>,
    pCancel: Pair<String, () -> Unit>? = null
): InfoDialogFragment {
    val fragmentManager = parentFragmentManager
    return InfoDialogFragment.newInstance().apply {
        titleFr = titleId
        textFr = messageId
        textForOk = pOk.first
        okCallback = pOk.second
        // Cancel text and callback are set only when pCancel is given, so the default leaves them
        // unset.
        pCancel?.let {
            textForCancel = it.first
            cancelCallback = it.second
        }
        // Shown on the parent fragment manager under the tag "message".
        show(fragmentManager, "message")
    }
}

fun <T> ObservableField<T>.update(value: T) {
    // Re-notify observers even when the value is unchanged
    if (value != get())
        set(value)
    else
        notifyChange()
}

/**
 * Only exactly 1 gives true; 0, 2 or -1 all give false.
 */
fun Int.toLogicBoolean() = this == 1
