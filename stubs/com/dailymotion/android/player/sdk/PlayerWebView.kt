/*
 * setIsWebContentsDebuggingEnabled is ignored here; the Dailymotion SDK's version turns on WebView
 * contents debugging.
 */
package com.dailymotion.android.player.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.WebView
import unnamed.DispatchRunnable
import unnamed.Event
import unnamed.PlayerEventListener

// Stand-in for the video provider's web player SDK: it loads no page and plays nothing. Each
// command is kept, and the player reports the events a real player sends for it, in order, as
// its page would: URL-encoded, parsed by the SDK's event runnable (DispatchRunnable kind 23).
class PlayerWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: PlayerEventListener? = null

    /** Whether the player page was loaded with its query parameters (set by the second b call). */
    @JvmField
    var k: Boolean = false

    /** The commands received, with their parameters. */
    val commands = mutableListOf<Pair<String, List<Any?>>>()

    /** The player page's parameters and headers. */
    var playerParams: Map<String, String?> = emptyMap()
        private set

    var fullscreenButton = false
        private set

    /** The player's state as its events set it, under the SDK's short names: paused (z), playing (g),
     *  duration (B), metadata loaded (s), API ready (r), playback ready (t), quality (u), time (f),
     *  progress (A), volume (m), a gesture or menu on screen (e). */
    @JvmField var z = true
    @JvmField var g = false
    @JvmField var B = 0.0
    @JvmField var s = false
    @JvmField var r = false
    @JvmField var t = false
    @JvmField var u: String? = null
    @JvmField var f = 0f
    @JvmField var A = 0.0
    @JvmField var m = 1f
    @JvmField var e = false

    /** The listener the events go to, and the handler they are posted on. */
    val q: PlayerEventListener? get() = listener
    val c: Handler get() = handler

    /** Posted after each event: the stand-in has no view state to refresh. */
    val j = Runnable {}

    /** Hands a parsed event to the listener. */
    fun c(event: Event) {
        listener?.onEventReceived(event)
    }

    fun setEventListener(listener: PlayerEventListener) {
        this.listener = listener
    }

    fun setIsWebContentsDebuggingEnabled(enabled: Boolean) {}

    fun setFullscreenButton(fullscreen: Boolean) {
        fullscreenButton = fullscreen
    }

    /** Loads the player page with its parameters and headers. */
    fun b(params: Map<String, String?>, headers: Map<String, String>) {
        playerParams = playerParams + params
        k = true
    }

    /** Sends a command to the player: load (its video), play, pause, mute, controls. */
    fun d(command: String, vararg params: Any?) {
        commands += command to params.toList()
        when (command) {
            "load" -> {
                report("playback_ready")
                if ((params.firstOrNull() as Map<*, *>?)?.get("autoplay") == true) report("video_start")
            }
            "play" -> report("play")
            "pause" -> report("pause")
        }
    }

    private fun report(event: String) {
        if (listener != null) handler.post(DispatchRunnable(23, this, "event=$event"))
    }

    override fun destroy() {
        listener = null
        handler.removeCallbacksAndMessages(null)
        super.destroy()
    }
}
