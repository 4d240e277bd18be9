/*
 * Hosts the login screen and keeps its content positioned when the visible window shrinks, such as
 * when a soft keyboard opens. onCreate opens the login fragment, shows the version and builds
 * updateUI. onStart and onStop attach and detach a global layout listener that calls updateUI.
 * updateUI compares the visible display frame with the root height and, through the move and hide
 * helpers, either pins the container to the bottom and shifts or hides the logo block, or
 * recenters everything. Each helper reads the current layout params first and writes only on a
 * change.
 */
package com.lorravan.daikinonehome.presentation.ui.startup

import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.ui.base.BaseActivity
import com.lorravan.daikinonehome.presentation.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartupActivity : BaseActivity() {

    /**
     * Assigned in onCreate and must be set before onStart registers the listener, since the
     * listener calls it and an unset lateinit property throws when read.
     */
    private lateinit var updateUI: (Unit) -> Unit
    // Re-positions the content whenever the layout (e.g. the soft keyboard) changes
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateUI(Unit) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)
        // Opens the login fragment only on a fresh start, so recreating the activity does not open
        // another one.
        if (savedInstanceState == null) {
            openFragment(LoginFragment.newInstance(), false)
        }
        var versionnumber = Utils.version(this)
        // Joins the pair's first and second values with a dot, so (3, 1) shows as "v3.1".
        findViewById<TextView>(R.id.versionnumber).text =
            "v" + versionnumber.first + "." + versionnumber.second

        // For example, root 2000, container 1200 and logo info 300 give a logoHeight of 500. With
        // the frame bottom at 1400, the keyboard branch runs, and a frame.top of 600 then hides
        // the logo.
        updateUI = debounce(100L,lifecycleScope){
            val rootHeight = findViewById<ConstraintLayout>(R.id.lyt_root).height
            val containerHeight = findViewById<FrameLayout>(R.id.vContainer).height
            val logoInfoHeight = findViewById<View>(R.id.vLogoInfo).height
            val frame = Rect()
            findViewById<FrameLayout>(R.id.vContainer).getWindowVisibleDisplayFrame(frame)
            val logoHeight = rootHeight - containerHeight - logoInfoHeight
            // A visible frame that ends above the root's bottom means something covers the lower
            // part of the window.
            if (frame.bottom < rootHeight) {
                stopDraw()
                moveContentToBottom()
                if (logoHeight < frame.top) {
                    hideLogo()
                }
                // Adding logo_margin_top makes this test pass in more cases than the hide test
                // above, so the logo block can be anchored to the container while it stays
                // visible.
                if (logoHeight < frame.top + resources.getDimension(R.dimen.logo_margin_top)) {
                    moveLogo()
                }
            } else {
                stopDraw()
                moveContentToCenter()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        findViewById<FrameLayout>(R.id.vContainer).viewTreeObserver.addOnGlobalLayoutListener(
            keyboardLayoutListener
        )
    }

    // Skips the next frame so the layout change is not drawn half-way
    private fun stopDraw() {
        findViewById<FrameLayout>(R.id.vContainer).viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // Returning false cancels the current draw pass, and removing itself first limits that
            // to a single frame.
            override fun onPreDraw(): Boolean {
                findViewById<FrameLayout>(R.id.vContainer).viewTreeObserver.removeOnPreDrawListener(
                    this
                )
                return false
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Removes the same field instance that onStart added, so each registration is undone
        // exactly.
        findViewById<FrameLayout>(R.id.vContainer).viewTreeObserver.removeOnGlobalLayoutListener(
            keyboardLayoutListener
        )
    }

    /**
     * Sets the visibility, then starts the background animation on every call, whatever isShow is.
     * The background must be an AnimationDrawable or the cast throws.
     */
    fun showSpinner(isShow: Boolean) {
        findViewById<ImageView>(R.id.loadingSpinnerAct)?.setVisible(isShow)
        (findViewById<ImageView>(R.id.loadingSpinnerAct).background as AnimationDrawable).start()
    }

    private fun moveContentToCenter() {
        val vContainerLayoutParams =
            findViewById<FrameLayout>(R.id.vContainer).layoutParams as ConstraintLayout.LayoutParams
        // Writing layoutParams requests a new layout, which fires the global layout listener
        // again. Comparing first keeps repeated calls from writing again.
        if (vContainerLayoutParams.verticalBias != 0.5f) {
            findViewById<FrameLayout>(R.id.vContainer).apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.verticalBias = 0.5f
                layoutParams = params
            }
            // Undoes what hideLogo and moveLogo changed.
            findViewById<View>(R.id.vLogoInfo).visibility = View.VISIBLE
            findViewById<View>(R.id.vLogoInfo).apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams = params
            }
        }
    }

    private fun moveContentToBottom() {
        val vContainerLayoutParams =
            findViewById<FrameLayout>(R.id.vContainer).layoutParams as ConstraintLayout.LayoutParams
        if (vContainerLayoutParams.verticalBias != 1f) {
            findViewById<FrameLayout>(R.id.vContainer).apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.verticalBias = 1f
                layoutParams = params
            }
        }
    }

    private fun moveLogo() {
        // Anchors the logo block's bottom to the container's top only while it is unset.
        // moveContentToCenter clears it again.
        if ((findViewById<View>(R.id.vLogoInfo).layoutParams as ConstraintLayout.LayoutParams).bottomToTop == ConstraintLayout.LayoutParams.UNSET) {
            findViewById<View>(R.id.vLogoInfo).apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.bottomToTop = R.id.vContainer
                layoutParams = params
            }
        }
    }

    private fun hideLogo() {
        if ((findViewById<View>(R.id.vLogoInfo)).visibility == View.VISIBLE) {
            findViewById<View>(R.id.vLogoInfo).visibility = View.GONE
        }
    }

    // Runs action in scope, cancelling the previous job if it is still pending
    private fun <T> debounce(
        delayMillis: Long = 300L,
        scope: CoroutineScope,
        action: (T) -> Unit
    ): (T) -> Unit {
        var debounceJob: Job? = null
        // The previous job is cancelled before the new one starts. action runs at the start of the
        // coroutine, and the delay only keeps the job active after it.
        return { param: T ->
            debounceJob?.cancel()
            debounceJob = scope.launch {
                action(param)
                delay(delayMillis)
            }
        }
    }
}
