/*
 * Hosts the Dailymotion web player inside a fragment and turns its player events into the base
 * fragment's video, ad and fullscreen state. The view is inflated once and kept in containerView.
 * On a fresh creation, onViewCreated writes the consent cookie, registers this fragment as the
 * event listener and calls configurePlayer, which builds the player and ad parameters and then
 * sends a "load" call with the video parameters. PlayPauseHackHandler is bound in onCreate and
 * cleared in onDestroy; while it reports a play or pause as ongoing, the matching incoming events
 * are not passed on as state changes. Resume, pause and destroy are passed on to the
 * PlayerWebView.
 */
package com.telsanex.youpub.dm_web_player

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import com.dailymotion.android.player.sdk.PlayerWebView
import com.milibris.prisma.hbr.R
import com.telsanex.youpub.player.VideoData
import com.telsanex.youpub.player.VideoPlayerOptions
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.AdEndEvent
import unnamed.AdPauseEvent
import unnamed.AdPlayEvent
import unnamed.AppLog
import unnamed.BaseVideoPlayerFragment
import unnamed.PlayerWebErrorEvent
import unnamed.Event
import unnamed.PlayerEventListener
import unnamed.FullscreenEnterEvent
import unnamed.FullscreenExitEvent
import unnamed.FullscreenToggleRequestedEvent
import unnamed.GenericEvent
import unnamed.LogLevel
import unnamed.PauseEvent
import unnamed.PlayEvent
import unnamed.PlayPauseHackHandler
import unnamed.PlayState
import unnamed.PlaybackReadyEvent
import unnamed.PlayerErrorEvent
import unnamed.VideoEndEvent
import unnamed.VideoProvider
import unnamed.VideoStartEvent
import unnamed.appendValue
import unnamed.defaultPlayerHeaders
import unnamed.logLevel
import unnamed.logd
import unnamed.resolveAutoPlay

class VideoPlayerFragment : BaseVideoPlayerFragment(), PlayerEventListener {

    override val provider = VideoProvider.Dailymotion

    lateinit var videoPlayer: PlayerWebView
    /**
     * Created with the fragment and bound in onCreate, so it exists before any event reaches
     * onEventReceived.
     */
    val playPauseHandler = PlayPauseHackHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playPauseHandler.init(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // containerView outlives view recreation: only the first call inflates and looks up
        // videoPlayer and progressBar, and later calls return the same view.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.youpub_f_dailymotion_webvideoplayer, container, false) as ViewGroup
            videoPlayer = containerView!!.findViewById(R.id.videoPlayer)
            progressBar = containerView!!.findViewById(R.id.progress)
        }

        return containerView
    }

    /**
     * videoPlayer is lateinit and assigned only in onCreateView, so destroying it here relies on
     * onCreateView having run.
     */
    override fun onDestroy() {
        super.onDestroy()
        playPauseHandler.clear()
        videoPlayer.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a restore from saved state, the cookie, the listener and the player configuration are
        // not set again here.
        if (savedInstanceState == null) {
            val context = requireContext()
            // Setup the consent cookie
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Null when no consent string is stored, which takes the warn branch and writes no
            // cookie.
            val consentCookieValue = sharedPreferences.getString("IABTCF_TCString", null)
            if (consentCookieValue != null) {
                // 180 days is 180 × 86,400 = 15,552,000 seconds.
                val maxAgeInSeconds = TimeUnit.DAYS.toSeconds(180)
                try {
                    // The value is URL-encoded so that characters such as ';' or '=' in the stored
                    // string cannot split the cookie attributes, and the leading-dot domain covers
                    // its subdomains.
                    val cookie = "dm-euconsent-v2=${URLEncoder.encode(consentCookieValue, "UTF-8")}; max-age=$maxAgeInSeconds; path=/; domain=.dailymotion.com"
                    CookieManager.getInstance().setCookie(".dailymotion.com", cookie)
                } catch (e: Exception) {
                    AppLog.error()
                }
            } else {
                AppLog.warn()
            }

            videoPlayer.setEventListener(this)
            // WebView content debugging is switched on only at LogLevel.FULL.
            videoPlayer.setIsWebContentsDebuggingEnabled(logLevel == LogLevel.FULL)

            if (options.directInFullScreen) {
                videoPlayer.setFullscreenButton(true)
            }

            configurePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.onResume()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onPause()
    }

    /**
     * Called from onViewCreated and again from loadVideo; each call shows the progress bar, which
     * stays visible until a PlaybackReadyEvent arrives.
     */
    fun configurePlayer() {
        progressBar?.show()
        val playerParams = mutableMapOf<String, String>().apply {
            put("sharing-enable", "false")
            put("watchlater-enable", "false")
            put("like-enable", "false")
            put("collections-enable", "false")
            // Goes with the FullscreenToggleRequestedEvent branch in onEventReceived, where the
            // fragment flips fullscreen itself.
            put("fullscreen-action", "trigger_event")
            // language gives only the language code, for example "fr" for a fr_FR default locale.
            put("locale", Locale.getDefault().language)

            val adsConfig = options.adsConfig
            if (adsConfig != null) {
                // For a non-premium user the segments are
                // unit/tracking/uuid/consent/"adid"/contentUrl, and a null optional value leaves
                // its segment empty between slashes, as in unit//x/0/adid/… when tracking data is
                // missing; for a premium user the string holds only "premium".
                val adsParam = buildString {
                    // premium users get the premium ad unit
                    val adUnit = if (adsConfig.userData?.isPremium == true) "premium" else adsConfig.adUnit
                    appendValue(adUnit)

                    if (adUnit != "premium") {
                        append('/')
                        adsConfig.trackingData?.let { appendValue("pageHitId=${it.pageHitID}&pmvisibilite=${it.pmVisibility}") }
                        append('/')
                        adsConfig.userData?.uuid?.let { appendValue(it) }
                        append('/')
                        // The flag is inverted: "0" when consent is granted, and "1" otherwise,
                        // which includes a null userData.
                        appendValue(if (adsConfig.userData?.isConsentGranted == true) "0" else "1")
                        append('/')
                        appendValue("adid")
                        append('/')
                        // Content url from which the ad request is performed.
                        adsConfig.trackingData?.contentUrl?.let { appendValue(it) }
                    }
                }
                put("ads_params", adsParam)
            }
        }

        val videoParams = mutableMapOf<String, Any?>().apply {
            put("video", video.id)
            // This map is what the final "load" call receives: the video id, the resolved autoplay
            // value and the mute state.
            put("autoplay", options.resolveAutoPlay())
            put("mute", isMuted())
        }

        videoPlayer.run {
            // Set the mute state before sdk initialize step
            if (isMuted()) {
                d("mute", true)
            } else {
                d("mute", false)
            }

            b(playerParams, defaultPlayerHeaders())
            if (k == false) {
                val queryParams = hashMapOf<String, String?>(
                    "sharing-enable" to "false",
                    "watchlater-enable" to "false",
                    "like-enable" to "false",
                    "collections-enable" to "false",
                    "fullscreen-action" to "trigger_event",
                    "locale" to Locale.getDefault().language,
                    "queue-enable" to "false",
                    "pubtool" to "androidsdk"
                )
                if (videoParams.containsKey("queue-enable")) {
                    val queueEnable = videoParams["queue-enable"] as? String
                    queryParams.put("queue-enable", queueEnable)
                }
                b(queryParams, defaultPlayerHeaders())
            }
            d("load", videoParams)
        }

    }

    /**
     * Pauses, rebuilds all parameters with configurePlayer, which reads the fragment's video and
     * options properties, and then plays.
     */
    override fun loadVideo(video: VideoData, options: VideoPlayerOptions) {
        videoPlayer.d("pause")
        configurePlayer()
        videoPlayer.d("play")
    }

    override fun pauseContent() {
        super.pauseContent()
        videoPlayer.d("pause")
    }

    override fun playContent() {
        super.playContent()
        videoPlayer.d("play")
    }

    fun showMediaController(alwaysShowing: Boolean) {
        videoPlayer.d("controls", true)
    }

    /**
     * Keeps the player's fullscreen button in step with the new state and restarts playback only
     * when it was already playing.
     */
    override fun onFullScreenChanged(isFullScreen: Boolean) {
        videoPlayer.setFullscreenButton(isFullScreen)
        if (isPlaying()) {
            // Reset the event filter state before resuming playback
            eventFilter.lastState = 4
            playContent()
        }
    }

    override fun onEventReceived(event: Event) {
        logd(message = "onEventReceived event=" + event)
        // Play and pause events for both video and ads are dropped while playPauseHandler reports
        // the matching action as ongoing, while end events are always passed on.
        when (event) {
            is VideoStartEvent -> if (!playPauseHandler.isPlayOnGoing()) {
                updateVideoPlayState(PlayState.STARTED)
            }
            is VideoEndEvent -> updateVideoPlayState(PlayState.ENDED)
            is PlayEvent ->
                if (!playPauseHandler.isPlayOnGoing()) {
                    updateVideoPlayState(PlayState.STARTED)
                }
            is PauseEvent ->
                if (!playPauseHandler.isPauseOnGoing()) {
                    updateVideoPlayState(PlayState.PAUSED)
                }
            is AdPlayEvent ->
                if (!playPauseHandler.isPlayOnGoing()) {
                    updateAdPlayState(PlayState.STARTED)
                }
            is AdPauseEvent ->
                if (!playPauseHandler.isPauseOnGoing()) {
                    updateAdPlayState(PlayState.PAUSED)
                }
            is AdEndEvent -> updateAdPlayState(PlayState.ENDED)
            is FullscreenToggleRequestedEvent -> {
                // Each request flips the current flag. The system UI is updated first, then the
                // player button and playback, and last the enter or exit event goes to listeners.
                val newIsFullScreen = !fullScreen
                if (newIsFullScreen != fullScreen) {
                    updateUISystemFullscreen(newIsFullScreen)
                    onFullScreenChanged(newIsFullScreen)
                    if (newIsFullScreen) {
                        sendEvent(FullscreenEnterEvent)
                    } else {
                        sendEvent(FullscreenExitEvent)
                    }
                }
            }
            is GenericEvent -> {
                // Only the "waiting" event is handled, and it marks both the ad and the video as
                // paused; other names are ignored.
                if (event.name == "waiting") {
                    logd(message = "VideoPlayerFragment - Player Waiting")
                    updateAdPlayState(PlayState.PAUSED)
                    updateVideoPlayState(PlayState.PAUSED)
                }
            }
            is PlaybackReadyEvent -> {
                progressBar?.hide()
            }
            is PlayerWebErrorEvent -> {
                // The web player's error is wrapped again as a PlayerErrorEvent carrying the same
                // message, player error and ad error.
                sendEvent(
                    PlayerErrorEvent(
                        errorMessage = event.errorMessage,
                        playerError = event.playerError,
                        adError = event.adError
                    )
                )
            }
        }
    }
}
