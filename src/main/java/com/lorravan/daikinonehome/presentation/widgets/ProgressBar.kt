/*
 * Shows a spinner drawable as this image view's background. startAnim takes that background as an
 * AnimationDrawable and starts it, stopAnim stops it if it is running, and detaching from the
 * window stops it and drops the reference.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import com.lorravan.daikinonehome.R

class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    companion object {
        const val TAG = "ProgressBar"
    }

    var loadingSpinnerAnimation: AnimationDrawable? = null

    init {
        // Set up the loading spinner
        setBackground(resources.getDrawable(R.drawable.spinner, null))
    }

    /**
     * Does nothing before the first startAnim, because the reference is still null then.
     */
    fun stopAnim() {
        loadingSpinnerAnimation?.let {
            if (it.isRunning) {
                it.stop()
            }
        }
    }

    fun startAnim() {
        // The background must be an AnimationDrawable at this point; the cast throws otherwise.
        loadingSpinnerAnimation = this.background as AnimationDrawable
        loadingSpinnerAnimation?.start()
    }

    override fun onAnimationStart() {
        Log.d(TAG, "onAnimationStart")
        super.onAnimationStart()
    }

    override fun onAnimationEnd() {
        Log.d(TAG, "onAnimationEnd")
        super.onAnimationEnd()
    }

    /**
     * Clearing the reference means a later stopAnim does nothing until startAnim runs again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
        loadingSpinnerAnimation = null
    }
}
