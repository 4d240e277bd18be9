/*
 * Unit conversions between dp, sp and pixels based on the system display metrics. An HTML parser
 * picks whichever API the running Android version offers.
 */
package com.lorravan.daikinonehome.presentation.ui.utils

import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics

/**
 * System resources give the device's metrics without needing an app context.
 */
private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

/**
 * The Int forms round to the nearest pixel: at density 2.75, 10 dp gives 27.5, which rounds to 28.
 */
fun dpToPx(dp: Int): Int = Math.round(dp * displayMetrics.density)

fun pxToDp(px: Int): Int = Math.round(px / displayMetrics.density)

/**
 * scaledDensity also reflects the user's font size setting, so sp results grow with larger text.
 */
fun spToPx(sp: Int): Int = Math.round(sp * displayMetrics.scaledDensity)

fun dpToPx(dp: Float): Float = dp * displayMetrics.density

fun pxToDp(px: Float): Float = px / displayMetrics.density

fun spToPx(sp: Float): Float = sp * displayMetrics.scaledDensity

@JvmName("dpToPxExt")
fun Int.dpToPx(): Int = dpToPx(this)

@JvmName("dpToPxExt")
fun Float.dpToPx(): Float = dpToPx(this)

@JvmName("spToPxExt")
fun Float.spToPx(): Float = spToPx(this)

/** Version-specific methods */

/**
 * Parses html text into a Spanned.
 */
fun fromHtml(html: String): Spanned {
    // FROM_HTML_MODE_LEGACY on API 24 and up keeps the block spacing of the older one-argument
    // call used below that level.
    val result: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(html)
    }
    return result
}

@JvmName("fromHtmlExt")
fun String.fromHtml(): Spanned = fromHtml(this)
