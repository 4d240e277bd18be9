package com.lorravan.daikinonehome

import android.os.Looper
import com.lorravan.daikinonehome.standin.StandInServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** The stand-ins the tests run against, on the port that the build's `daikin.root` names. */
object StandIns {
    val server: StandInServer by lazy {
        StandInServer(java.net.URI(System.getProperty("daikin.root")).port).start()
    }

    /**
     * Signs in through the login screen as a user would (the stand-in must know the account) and
     * returns the intent of the dashboard that the login screen starts.
     */
    fun signIn(email: String, password: String): android.content.Intent {
        val startup = org.robolectric.Robolectric.buildActivity(
            com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity::class.java).setup().get()
        val form = screen(startup)
        form.findViewById<android.widget.EditText>(R.id.vLoginEmail).setText(email)
        form.findViewById<android.widget.EditText>(R.id.password).setText(password)
        val login = form.findViewById<android.view.View>(R.id.vLogin2)
        login.performClick()
        playAnimations(form)
        login.performClick()
        waitUntil("the dashboard") { shadowOf(startup).peekNextStartedActivity() != null }
        return shadowOf(startup).nextStartedActivity
    }

    /** The view of the screen on top in an activity's fragment container. */
    fun screen(activity: androidx.fragment.app.FragmentActivity): android.view.View =
        activity.supportFragmentManager.findFragmentById(R.id.vFragmentContainer)!!.requireView()

    /** Draws [view] for half a second at screen rate, as a display would: animations driven by drawing run to their end. */
    fun playAnimations(view: android.view.View) {
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < end) {
            view.draw(canvas)
            view.requestLayout()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }

    /** Runs the main looper until [done] holds, while the stand-ins answer on their own threads. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
