package com.lorravan.daikinonehome

import android.os.Looper
import com.lorravan.daikinonehome.standin.StandInServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** The stand-ins the tests run against, on the port that the build's `app.root` names. */
object StandIns {
    val server: StandInServer by lazy {
        StandInServer(java.net.URI(System.getProperty("app.root")).port).start()
    }

    /**
     * Signs in through the login screen as a user would (the stand-in must know the account) and
     * returns the intent of the dashboard that the login screen starts.
     */
    fun signIn(email: String, password: String): android.content.Intent {
        val startup = open(com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity::class.java)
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

    /** Signs in as [signIn] does and opens the dashboard that the login screen starts. */
    fun dashboard(email: String, password: String) =
        open(com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity::class.java, signIn(email, password))

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Starts an activity as Android would; [closeAll] ends it. */
    fun <A : android.app.Activity> open(type: Class<A>, intent: android.content.Intent? = null): A =
        org.robolectric.Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /**
     * Ends the activities a test opened, as leaving the app does: their view models let go of the
     * app's managers, which live on in the process for the next test.
     */
    fun closeAll() {
        opened.reversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
        // lifecycle's shared view-model factory keeps the first test's Application; each test has its own
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Calls the cloud stand-in as another client would; returns the reply's JSON. */
    fun call(method: String, path: String, token: String? = null, body: String? = null): com.google.gson.JsonObject {
        val c = java.net.URL(System.getProperty("app.root") + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        body?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return com.google.gson.JsonParser.parseString(text).asJsonObject
    }

    /** The screen on top in an activity's fragment container. */
    fun top(activity: androidx.fragment.app.FragmentActivity): androidx.fragment.app.Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.vFragmentContainer)

    /** The view of the screen on top in an activity's fragment container. */
    fun screen(activity: androidx.fragment.app.FragmentActivity): android.view.View = top(activity)!!.requireView()

    /** Every fragment under [fm], the dialogs and children of its fragments included. */
    fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The text views of the dialogs showing: the app's dialog fragments and its last alert dialog. */
    private fun dialogViews(a: androidx.fragment.app.FragmentActivity): List<android.widget.TextView> {
        val roots = fragments(a.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>()
            .filter { it.dialog?.isShowing == true }.mapNotNull { it.view } +
            listOfNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        fun texts(v: android.view.View): List<android.widget.TextView> = when (v) {
            is android.widget.TextView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return roots.flatMap { texts(it) }.filter { it.isShown }
    }

    fun dialogShows(a: androidx.fragment.app.FragmentActivity, text: String) = dialogViews(a).any { it.text.toString().contains(text) }

    /** Taps the dialog button labelled [label]. */
    fun tap(a: androidx.fragment.app.FragmentActivity, label: String) {
        fun button() = dialogViews(a).firstOrNull { it is android.widget.Button && it.text.toString().equals(label, true) }
        waitUntil("the $label button", 5_000) { button() != null }
        button()!!.performClick()
        waitUntil("the tap to take effect", 2_000) { true }
    }

    /**
     * Ends the transition a MotionLayout is playing, as a display would at its last frame:
     * Robolectric draws no frames, so the layout would never get there by itself.
     */
    fun playAnimations(view: android.view.View) {
        val layout = view as androidx.constraintlayout.motion.widget.MotionLayout
        layout.progress = 1f
        val listener = androidx.constraintlayout.motion.widget.MotionLayout::class.java
            .getDeclaredField("mTransitionListener").apply { isAccessible = true }.get(layout)
        (listener as androidx.constraintlayout.motion.widget.MotionLayout.TransitionListener?)
            ?.onTransitionCompleted(layout, layout.endState)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds, while the stand-ins answer on their own threads. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * The phone's push token as Google services would give it, registered for every run in
 * robolectric.properties: with no Google services here, Firebase Messaging's token task fails and
 * DodGraphQl reads no token from it.
 * The push registration also sends the phone's Android id, which HostedApp gives the phone.
 */
@org.robolectric.annotation.Implements(com.google.firebase.messaging.FirebaseMessaging::class)
class HostPushToken {
    companion object { const val TOKEN = "push-token-of-this-phone" }

    @org.robolectric.annotation.Implementation
    fun getToken(): com.google.android.gms.tasks.Task<String> = com.google.android.gms.tasks.Tasks.forResult(TOKEN)
}
