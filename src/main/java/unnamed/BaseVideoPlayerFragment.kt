/*
 * Base fragment for a video player view. It reads its VideoData and VideoPlayerOptions from the
 * arguments in onCreate, then moves its own view into a parent container that it holds only by a
 * soft reference. Subclasses report ad and video play states through updateAdPlayState and
 * updateVideoPlayState, which turn each change into an event for the registered listener. Play and
 * pause events first pass a counter that can drop them. onPause pauses content and onResume
 * replays it through wasPlaying, and both wasPlaying and wasFullScreen go into the saved bundle so
 * full screen can be restored. Full screen goes through a FullscreenManager that exists only when
 * the options do not start directly in full screen.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import com.telsanex.youpub.player.VideoData
import com.telsanex.youpub.player.VideoPlayerOptions
import java.lang.ref.SoftReference

abstract class BaseVideoPlayerFragment : Fragment(), VideoPlayerView {
  // the container view of the player
  protected var containerView: ViewGroup? = null

  // the parent view container in which the fragment view is added
  protected var parentContainerRef: SoftReference<ViewGroup>? = null

  // the soft reference to the registered event listener
  private var eventListenerRef: SoftReference<VideoEventListener>? = null

  // the fullscreen manager of the fragment
  private var fullscreenManager: FullscreenManager? = null

  // the progress bar of the video player view
  protected var progressBar: ContentLoadingProgressBar? = null

  var playerReady = false

  // the current play state
  private var videoPlayState: PlayState? = null

  /**
   * Last state passed to updateAdPlayState. It is null until the first call, so the first state
   * always counts as a change.
   */
  private var adPlayState: PlayState? = null

  // true if the content was playing when the fragment was paused
  var wasPlaying = false

  /**
   * Copy of fullScreen taken in onPause and saved in the bundle, because onDestroyView later
   * forces fullScreen to false.
   */
  private var wasFullScreen = false

  /**
   * Starts equal to options.directInFullScreen in onCreate and is changed only through
   * updateUISystemFullscreen.
   */
  protected var fullScreen = false

  /**
   * Set from the arguments in onCreate or by updateVideo. sendEvent reads it for logging, so it
   * must be set before any event is sent.
   */
  lateinit var video: VideoData

  lateinit var options: VideoPlayerOptions

  open var videoIsVisible = false

  val location = IntArray(2)

  /**
   * Added to the view tree observer in onStart and removed in onStop, only when the options ask
   * for header integration.
   */
  private val scrollChangedListener = ScrollCallbacks(2, this)

  // counts the play/pause events that must be ignored
  protected val eventFilter = EventFilter(5)

  /**
   * Handle any player errors
   */
  open fun handlePlayerError(errorType: String? = null,
                             message: String? = null,
                             userMessage: String? = null) {
    // Goes through sendEvent, so the error reaches the listener only while the fragment is added.
    sendEvent(PlayerErrorEvent(errorType, message, userMessage))
  }

  /**
   * Add the fragment view inside the parent container
   */
  fun addToParentContainer() {
    // Does nothing when no parent is held (never set, cleared, or reclaimed by the garbage
    // collector) or when no view exists yet.
    val parent = parentContainerRef?.get() ?: return
    val view = view ?: return

    Logger.debug("VideoPlayerFragment - addToParentContainer")

    (view.parent as? ViewGroup)?.removeView(view) // remove view from its parent first
    // Every other child is removed, so the player view ends up as the parent's only child, sized
    // to fill it.
    if (parent.childCount > 0) {
      parent.removeAllViews()
    }
    parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT))
  }

  /**
   * Ignore the play and pause events while the event filter counter is positive
   */
  private fun eventFilter(event: VideoEvent): Boolean {
    Logger.debug("VideoPlayerFragment - shouldSendEvent event=$event for video=${video.id}")

    // Events other than the four play and pause events always pass and never touch the counter.
    if (event != VideoPlayingEvent
        && event != AdPlayingEvent
        && event != VideoPausedEvent
        && event != AdPausedEvent) {
      return true
    }

    // Each dropped event uses up one count. With count 4, the next four play or pause events are
    // dropped and the fifth is sent.
    return if (eventFilter.count > 0) {
      eventFilter.count -= 1
      Logger.debug("VideoPlayerFragment - IgnoreEvent=$event for video=${video.id}")
      false
    } else {
      true
    }
  }

  /**
   * Send the event to the registered listener when it passes the filter
   */
  fun sendEvent(event: VideoEvent) {
    // The filter runs before isAdded is checked, so a play or pause event still uses up a count
    // while the fragment is detached. The listener is only softly held, so a reclaimed listener
    // receives nothing.
    if (eventFilter(event) && isAdded) {
      Logger.info("VideoPlayerFragment - sendEvent event=$event for video=${video.id}")
      eventListenerRef?.get()?.onVideoEvent(event)
    }
  }

  /**
   * Permit to know if the sound is muted depending on the option selected
   */
  fun isMuted(): Boolean {
    // Mode 0 reads the stored preference with a default of off, mode 1 reads the same preference
    // with a default of on, and mode 2 always has sound. For example, mode 1 with no stored value
    // gives sound on, so isMuted returns false.
    val soundEnabled = when (options.soundSetting.ordinal) {
      0 -> AppPreferences.prefs.getBoolean("pref_sound_video_enabled", false)
      1 -> AppPreferences.prefs.getBoolean("pref_sound_video_enabled", true)
      2 -> true
      else -> throw NoWhenBranchMatchedException()
    }
    return !soundEnabled
  }

  /**
   * @return true if the video is playing
   */
  open fun isVideoPlaying(): Boolean {
    return videoPlayState == PlayState.STARTED
  }

  /**
   * @return true if the ad is playing
   */
  open fun isAdPlaying(): Boolean {
    return adPlayState == PlayState.STARTED
  }

  /**
   * Update the play state of the ad playing in the video and send the analytics events if needed
   */
  fun updateAdPlayState(playState: PlayState) {
    // Repeating the current state sends nothing, so the listener sees each transition once.
    if (playState == adPlayState) return

    Logger.debug("VideoPlayerFragment - updateAdPlayState from $adPlayState to $playState")
    adPlayState = playState
    when (playState) {
      PlayState.STARTED -> sendEvent(AdPlayingEvent)
      PlayState.PAUSED -> sendEvent(AdPausedEvent)
      PlayState.ENDED -> sendEvent(AdEndedEvent)
    }
  }

  /**
   * Update the play state of the video playing and send the analytics events if needed
   */
  fun updateVideoPlayState(playState: PlayState) {
    // Only a real change updates the state and emits VideoPlayingEvent, VideoPausedEvent or
    // VideoEndedEvent.
    if (playState == videoPlayState) return

    Logger.debug("VideoPlayerFragment - updateVideoPlayState from $videoPlayState to $playState")
    videoPlayState = playState
    when (playState) {
      PlayState.STARTED -> sendEvent(VideoPlayingEvent)
      PlayState.PAUSED -> sendEvent(VideoPausedEvent)
      PlayState.ENDED -> sendEvent(VideoEndedEvent)
    }
  }

  /**
   * Send a full-screen update request to the fullscreen manager
   */
  fun updateUISystemFullscreen(requestUIFullscreen: Boolean) {
    // Requests for the current mode are ignored. fullScreen changes even when no manager exists,
    // as in direct full screen mode.
    if (fullScreen == requestUIFullscreen) return

    Logger.debug("VideoPlayerFragment - updateUISystemFullscreen requestUIFullscreen=$requestUIFullscreen")
    fullScreen = requestUIFullscreen
    fullscreenManager?.let {
      if (requestUIFullscreen) {
        it.enable()
      } else {
        // The parent container, if still held, is handed to the manager when leaving full screen.
        it.disable(parentContainerRef?.get())
      }
    }
  }

  /**
   * Leave the full screen if it was not requested by the options
   * @return true if the back press was handled
   */
  open fun onBackPressed(): Boolean {
    // Back only leaves full screen that was entered from an inline player. When the options start
    // in full screen, the press is left to the caller by returning false.
    if (fullScreen && !options.directInFullScreen) {
      Logger.debug("VideoPlayerFragment - onBackPressed disable full screen")
      if (fullScreen) {
        updateUISystemFullscreen(false)
        onFullScreenChanged(false)
        sendEvent(FullscreenExitEvent)
      }
      return true
    }

    Logger.debug("VideoPlayerFragment - onBackPressed nothing to do")
    return false
  }

  // forces the view to change its UI
  abstract fun onFullScreenChanged(fullScreenEnabled: Boolean)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The instance survives configuration changes, so onCreate and its argument reads run once
    // while the view is rebuilt, and wasPlaying and the event counter carry over.
    retainInstance = true

    val args = requireArguments()
    val video = BundleUtils.getParcelableCompat(args, "extra_video", VideoData::class.java)
    val options = BundleUtils.getParcelableCompat(args, "extra_options", VideoPlayerOptions::class.java)
    this.video = requireNotNull(video)
    this.options = requireNotNull(options)
    fullScreen = this.options.directInFullScreen

    Logger.debug("VideoPlayerFragment - onCreate video=${this.video}, ${this.options}")
  }

  override fun onResume() {
    super.onResume()
    Logger.debug("VideoPlayerFragment - onResume wasPlaying=$wasPlaying")
    checkToResumeVideo()
  }

  private fun checkToResumeVideo() {
    Logger.debug("VideoPlayerFragment - checkToResumeVideo")
    if (wasPlaying) {
      Logger.debug("VideoPlayerFragment - resume playing")
      playContent()
    }
    wasPlaying = false
  }

  override fun onPause() {
    // Captured before pausing, since onDestroyView may later reset fullScreen.
    wasFullScreen = fullScreen
    checkToAutoPauseVideo()
    Logger.debug("VideoPlayerFragment - onPause wasPlaying=$wasPlaying, wasFullScreen=$wasFullScreen" +
        ", activityIsFinishing=${requireActivity().isFinishing}, activityConfiChange=${requireActivity().isChangingConfigurations}")
    super.onPause()
  }

  private fun checkToAutoPauseVideo() {
    Logger.debug("VideoPlayerFragment - checkToAutoPauseVideo")
    // isPlaying also counts wasPlaying, so a second onPause without a resume keeps wasPlaying true
    // instead of clearing it.
    wasPlaying = isPlaying()
    pauseContent()
  }

  override fun onDestroy() {
    Logger.debug("VideoPlayerFragment - onDestroy")
    eventListenerRef?.clear()
    eventListenerRef = null
    parentContainerRef?.clear()
    parentContainerRef = null
    progressBar = null
    containerView = null
    super.onDestroy()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    Logger.debug("VideoPlayerFragment - onSaveInstanceState : wasPlaying=$wasPlaying, wasFullScreen=$wasFullScreen")
    outState.putBoolean("wasPlaying", wasPlaying)
    outState.putBoolean("wasFullScreen", wasFullScreen)
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Logger.debug("VideoPlayerFragment - onViewCreated")

    if (!options.directInFullScreen) {
      fullscreenManager = FullscreenManager(requireActivity(), view)
    }

    addToParentContainer()
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)

    // Without a saved bundle both flags become false, replacing the values set in onPause.
    wasPlaying = savedInstanceState?.getBoolean("wasPlaying") ?: false
    wasFullScreen = savedInstanceState?.getBoolean("wasFullScreen") ?: false

    Logger.debug("VideoPlayerFragment - onViewStateRestored wasPlaying=$wasPlaying, wasFullScreen=$wasFullScreen")

    // Full screen is re-entered on the new view, then the flag is cleared so it is not applied
    // twice.
    if (wasFullScreen) {
      updateUISystemFullscreen(true)
      wasFullScreen = false
    }
  }

  override fun onDestroyView() {
    Logger.debug("VideoPlayerFragment - onDestroyView")

    // Leaves full screen before dropping the manager, so disable still reaches it.
    updateUISystemFullscreen(false)
    fullscreenManager = null

    // When content was playing across a configuration change, the counter is set so the next four
    // play or pause events are not sent to the listener.
    if (wasPlaying) {
      activity?.let {
        if (it.isChangingConfigurations) {
          eventFilter.count = 4
        }
      }
    }

    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    Logger.debug("VideoPlayerFragment - onStart")

    if (options.isHeaderIntegration) {
      view?.viewTreeObserver?.addOnScrollChangedListener(scrollChangedListener)
    }
  }

  override fun onStop() {
    Logger.debug("VideoPlayerFragment - onStop")

    if (options.isHeaderIntegration) {
      view?.viewTreeObserver?.removeOnScrollChangedListener(scrollChangedListener)
    }

    super.onStop()
  }

  override fun updateVideo(video: VideoData, options: VideoPlayerOptions) {
    // Compared with equals: an equal video is ignored even when new options are passed, and the
    // options then stay unchanged.
    if (this.video != video) {
      this.video = video
      this.options = options
      // Writing the new values into the arguments makes a later onCreate read this video rather
      // than the first one.
      arguments?.apply {
        putParcelable("extra_video", video)
        putParcelable("extra_options", options)
      }

      Logger.debug("VideoPlayerFragment - loadVideo new video=$video with options=$options")
      loadVideo(video, options)
    } else {
      Logger.debug("VideoPlayerFragment - video=$video is already set. Ignore it")
    }
  }

  open fun isPlaying(): Boolean {
    // wasPlaying counts as playing, so a player paused by the lifecycle still reports true until
    // onResume clears the flag.
    return isAdPlaying() || isVideoPlaying() || wasPlaying
  }

  override fun pauseContent() {
    Logger.debug("VideoPlayerFragment - pauseContent")
  }

  open fun playContent() {
    Logger.debug("VideoPlayerFragment - playContent")
  }

  open fun registerEventListener(listener: VideoEventListener) {
    // Only one listener is held, so each call replaces the previous one.
    eventListenerRef = SoftReference(listener)
  }

  override fun setParentContainer(newParentContainer: ViewGroup) {
    // Passing the parent already held is a no-op.
    if (parentContainerRef?.get() != newParentContainer) {
      Logger.debug("VideoPlayerFragment - setParentContainer")
      parentContainerRef?.clear()
      parentContainerRef = SoftReference(newParentContainer)

      // In full screen the view stays where it is, and the stored parent is only handed to the
      // manager when full screen is disabled.
      if (!fullScreen) {
        addToParentContainer()
      }
    }
  }

  override fun clearParentContainer() {
    Logger.debug("VideoPlayerFragment - clearParentContainer")
    parentContainerRef?.clear()
    parentContainerRef = null
  }

  /**
   * Called by updateVideo after video, options and arguments already hold the new values.
   */
  abstract fun loadVideo(video: VideoData, options: VideoPlayerOptions)

  companion object {
    const val TAG = "VideoPlayerFragment"
  }
}
