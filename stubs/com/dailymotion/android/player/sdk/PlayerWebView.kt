package com.dailymotion.android.player.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.WebView
import unnamed.AdEndEvent
import unnamed.Event
import unnamed.EventListener2
import unnamed.PauseEvent
import unnamed.PlayEvent
import unnamed.PlaybackReadyEvent
import unnamed.VideoStartEvent

// Stand-in for the video provider's web player SDK: it loads no page and plays nothing. Each
// command is kept, and the player reports the events a real player sends for it, in order.
class PlayerWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: EventListener2? = null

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

    fun setEventListener(listener: EventListener2) {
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
                report(PlaybackReadyEvent)
                if ((params.firstOrNull() as Map<*, *>?)?.get("autoplay") == true) report(VideoStartEvent)
            }
            "play" -> report(PlayEvent)
            "pause" -> report(PauseEvent)
        }
    }

    private fun report(event: Event) {
        handler.post { listener?.onEventReceived(event) }
    }

    override fun destroy() {
        listener = null
        handler.removeCallbacksAndMessages(null)
        super.destroy()
    }
}
