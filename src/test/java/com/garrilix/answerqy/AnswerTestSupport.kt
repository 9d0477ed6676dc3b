package com.garrilix.answerqy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.NetworkClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import server.StubServer
import unnamed.AppConfigModel
import unnamed.BuildInfo
import unnamed.FailCallback
import unnamed.KeyValueStore
import unnamed.ResultListener
import java.time.Duration

/** The answer face's tests: the server stand-in on the reward face, and a user's taps on what shows. */
object AnswerTestSupport {

    fun startServer(): StubServer = StubServer(0).start().also {
        it.setFace(0)
        KeyValueStore.putString(NetworkClient.KEY_BASE_URL, it.baseUrl())
    }

    /** The config as the splash loads it; the first load of a user says isNew 1. */
    fun loadConfig() {
        var done = false
        AppConfigModel(object : ResultListener, FailCallback {
            override fun onResult(code: Int, data: String?) { done = true }
            override fun onToken(message: String?) {}
            override fun onRtaResult(result: RtaIsTargetBean?) {}
            override fun onFail(code: Int, msg: String?) { done = true }
        }).load()
        await("the config") { done }
    }

    /** The device user's state on the server. */
    fun user(server: StubServer): StubServer.User = server.user(BuildInfo.get().uid)

    /** Lets [ms] pass on the main looper, and as much real time for the server. */
    fun settle(ms: Long) {
        for (t in 0 until ms step 10) step()
    }

    /** Runs the app as [settle] does until [done]; fails after 30 s. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.nanoTime() + 30_000_000_000L
        while (!done()) {
            if (System.nanoTime() > end) throw AssertionError("never came: $what")
            step()
        }
    }

    fun awaitToast(text: String) = await("toast $text") { toast() == text }

    private fun step() {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The next activity the app started, as the system would start it. */
    fun startNext(): Activity? {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    private fun roots(): List<View> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it.isShown }

    /** The shown view with this text, top window first. */
    fun find(text: String): TextView? = roots().reversed().firstNotNullOfOrNull { find(it, text) }

    private fun find(v: View, text: String): TextView? {
        if (!v.isShown) return null
        if (v is TextView && text.contentEquals(v.text)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the text once it shows (its nearest clickable parent); the toasts start over. */
    fun tap(text: String) {
        await("shown: $text") { find(text) != null }
        var v: View = find(text)!!
        while (!v.isClickable && v.parent is View) v = v.parent as View
        ShadowToast.reset()
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
