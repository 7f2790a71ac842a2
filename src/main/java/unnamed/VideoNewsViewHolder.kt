/*
 * Shows one news article in a RecyclerView cell, along with its paywall and an optional embedded
 * video player. On construction the holder registers itself on the owner's lifecycle, so onCreate
 * sets up the WebView, the click listeners and the settings observer once. Later lifecycle
 * callbacks pause, resume and destroy that WebView. Each bind call fills the views and stores the
 * item, and loadVideo later reads that item for the player's unique id and for analytics. The
 * companion helpers are shared by bind and other callers: one sizes and loads the picture, the
 * other picks the first supported video.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R
import kotlinx.coroutines.launch
import com.telsanex.youpub.player.VideoData
import com.telsanex.youpub.player.VideoPlayerIds
import com.telsanex.youpub.player.VideoPlayerOptions
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The shared helpers are held in constructor properties, so one holder's whole life is tied to the
 * single lifecycleOwner passed here.
 */
class VideoNewsViewHolder(
    val binding: NewsItemBinding,
    val lifecycleOwner: LifecycleOwner,
    val layoutInflater: LayoutInflater,
    val newsDeeplinkHandler: DeepLinkResolver,
    val brandSetup: BrandSetup,
    val listener: ArticleItemListener,
    val subscriptionListener: SubscriptionListener,
    val newsSettings: NewsSettings,
    val newsConfig: NewsConfig,
    val videoPlayerHelper: VideoPlayerHelper,
    val trackingHelper: AnalyticsProvider,
    val adsProvider: AdsProvider,
    val accountHelper: AccountHelper
) : RecyclerView.ViewHolder(binding.root),
    DefaultLifecycleObserver {

    /**
     * This is the root view's context, used for string resources, the activity lookup and
     * analytics events.
     */
    val context = binding.root.context

    /**
     * This is null until the first bind; loadVideo then falls back to the video's own ids and
     * skips tracking.
     */
    var newsItem: NewsItemWrapper? = null
    var isAttached = false

    /** The activity showing this cell. */
    val newsActivity: Activity?
        get() {
            var current = context
            // Context wrappers can be nested, so baseContext is followed until an Activity turns
            // up; the result is null when the chain ends without one.
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }

    init {
        // The lifecycle replays events up to the owner's current state, so onCreate runs even when
        // the owner is already created.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        with(binding) {
            with(webView) {
                // Navigation inside the article page is handled by a client that receives the
                // deep-link resolver.
                webViewClient = VideoWebViewClient(context, newsDeeplinkHandler)
                with(settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    displayZoomControls = false
                    builtInZoomControls = false
                    defaultTextEncodingName = "UTF-8"
                }
            }

            with(stickyLayout) {
                setStickyEventListener(StickyEventListener(this@VideoNewsViewHolder))
            }

            // Each action button gets a listener holding this holder and an integer code, and the
            // subscribe button reuses the same listener class.
            toggleView.setOnClickListener(ArticleActionClickListener(this@VideoNewsViewHolder, 2))

            playVideoBtn.setOnClickListener(ArticleActionClickListener(this@VideoNewsViewHolder, 3))

            paywallViews.signupBtn.setOnClickListener(ArticleActionClickListener(this@VideoNewsViewHolder, 0))

            // Whenever the settings emit, the paywall is redrawn with paywallBanner as the premium
            // flag and the reader treated as not subscribed.
            newsSettings.settingsSource.latest()
                .toLiveData()
                .observe(owner) {
                    updatePaywall(binding, it.paywallBanner, false)
                }

            // Without this movement method, the ClickableSpan tags bound into contentTV would not
            // receive taps.
            contentTV.movementMethod = LinkMovementMethod.getInstance()
        }
        // The reader's text size applies to every article cell while it is shown.
        owner.lifecycleScope.launch(block = LifecycleRepeatContinuation(this))
    }

    /** Shows the article: title, reading time, tags, picture or video, body, and the paywall when it is paid. */
    fun bind(item: NewsItemWrapper, isSubscribed: Boolean) {
        newsItem = item
        val news = item.newsItem
        binding.titleTV.text = news.title
        // The category and the formatted reading time are joined with " · ", and a null part is
        // dropped; for example, a category with no reading time shows the category alone.
        binding.textInfo.text = listOfNotNull(
            news.category, news.readingTime?.let { context.getString(R.string.reading_time, it) }
        ).joinToString(" · ")
        binding.contentTV.text = SpannableStringBuilder().apply {
            // The builder's own length decides the separator, so two spaces are placed only
            // between tags, such as "#a  #b".
            item.tags.forEach { tag ->
                if (isNotEmpty()) append("  ")
                append("#" + tag.name, object : ClickableSpan() {
                    override fun onClick(widget: View) = listener.onTagClicked(tag)
                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        bindNewsPicture(binding.newsPictureIV, item.newsData)
        // Holders are recycled, so any video container left over from a previous item is hidden
        // again.
        binding.videoContainerFL.hide()
        // The play button only shows when resolveVideo finds a supported provider for this item.
        binding.playVideoBtn.visibility = if (resolveVideo(item.newsData) != null) View.VISIBLE else View.GONE
        // Using webUrl as the base URL lets relative links and resources in the HTML resolve
        // against the article's address.
        binding.webView.loadDataWithBaseURL(news.webUrl, item.html, "text/html", "UTF-8", null)
        updatePaywall(binding, item.newsData.article.isPremium, isSubscribed)
    }

    /** The player fragment of that class for the video, or null when the class is not in the app. */
    private fun instantiatePlayerFragment(className: String, videoData: VideoData, options: VideoPlayerOptions): Fragment? =
        runCatching { Class.forName(className).getDeclaredConstructor().newInstance() as Fragment }.getOrNull()
            ?.apply { arguments = bundleOf("extra_video" to videoData, "extra_options" to options) }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // The WebView follows the owner's resume and pause, so its page does not keep running in
        // the background.
        binding.webView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        binding.webView.onPause()
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Once the owner is destroyed, the WebView is destroyed and this holder can no longer show
        // pages.
        binding.webView.destroy()
    }

    fun updatePaywall(binding: NewsItemBinding, isPremium: Boolean, isSubscribed: Boolean) {
        // With premium features off, the paywall views keep whatever visibility they already had.
        if (!brandSetup.enablePremiumFeatures) return

        with(binding) {
            // Premium content stays visible for both subscribers and non-subscribers; only the
            // paywall overlay depends on the subscription.
            if (isPremium) {
                premiumContent.show()
                viewPaywall.apply {
                    if (isSubscribed) {
                        hide()
                        // This return leaves the whole method, so for subscribers the login and
                        // subscribe listeners are not set.
                        return
                    }

                    show()
                    paywallViews.apply {
                        // The account block offering sign-up or login is hidden once the user is
                        // logged in.
                        if (accountHelper.isLoggedIn()) {
                            accountFlow.hide()
                        } else {
                            accountFlow.show()
                        }
                        loginTV.setOnClickListener {
                            subscriptionListener.clickOnLogin(context)
                        }

                        subscribeBtn.setOnClickListener(ArticleActionClickListener(this@VideoNewsViewHolder, 1))
                    }
                }
            } else {
                premiumContent.hide()
            }
        }
    }

    fun loadVideo(videoItem: VideoItem, videoData: VideoData) {
        val videoContainer = binding.videoContainerFL
        // The video replaces the picture and the play button in the cell.
        videoContainer.show()
        binding.newsPictureIV.hide()
        binding.playVideoBtn.hide()

        // fallback for articleUniqueId
        val articleUniqueId: String =
            newsItem?.data?.article?.uniqueId ?: "${videoItem.provider}:${videoItem.id}"

        // a player already created for this article only needs to be attached again
        if (videoPlayerHelper.findVideoPlayer(articleUniqueId) != null) {
            AppLogger.debug("VideoPlayerHelper - attachVideoPlayer uniqueId=$articleUniqueId")
            // An existing player for this id is only moved into this cell's container, and no new
            // options or video are applied.
            videoPlayerHelper.findVideoPlayer(articleUniqueId)?.setParentContainer(videoContainer)
            return
        }

        // Reading the lazy value here builds the player ids on the first call.
        val playerIds: VideoPlayerIds = newsConfig.playerIdsLazy.value
        val playbackModeWhenWifiOn = VideoPlaybackMode.ENABLE_BY_DEFAULT
        val playbackModeWhenMobile = VideoPlaybackMode.DISABLE_BY_DEFAULT

        // Playback is on by default over Wi-Fi and off by default on mobile data.
        val options = VideoPlayerOptions(
            playerIds,
            playbackModeWhenMobile,
            playbackModeWhenWifiOn,
            false,
            true,
            false,
            null
        )

        AppLogger.log(
            LogLevel.INFO,
            "VideoPlayerHelper - loadVideo video=$videoData, options=$options, videoContainer=$videoContainer, uniqueId=$articleUniqueId"
        )
        // Without a live fragment manager no player fragment can be added, so loading stops before
        // any existing players are released.
        if (videoPlayerHelper.weakRefFragmentManager?.get() == null) {
            AppLogger.warn("VideoPlayerHelper - loadVideo weakRefFragmentManager is null ignore loading")
            return
        }

        // Analytics are sent only when these options report autoplay as enabled.
        val trackView = options.isAutoplayEnabled()

        // reuse the existing player when it plays the same provider
        val reusedPlayer = videoPlayerHelper.findVideoPlayer(articleUniqueId)
            ?.takeIf { it.provider == videoData.provider }
        if (reusedPlayer != null) {
            reusedPlayer.setParentContainer(videoContainer)
            reusedPlayer.updateVideo(videoData, options)
        } else {
            // Before a new player is created, every existing player is released.
            videoPlayerHelper.releasePlayers()
            when (videoData.provider) {
                VideoProvider.Dailymotion -> {
                    // The native Dailymotion player class is tried first and the web player class
                    // second; a class that is absent from the app yields null.
                    val fragment = instantiatePlayerFragment(
                        "com.telsanex.youpub.dm_native_player.VideoPlayerFragment",
                        videoData,
                        options
                    ) ?: instantiatePlayerFragment(
                        "com.telsanex.youpub.dm_web_player.VideoPlayerFragment",
                        videoData,
                        options
                    )
                    // If neither class is present the players have already been released, so the
                    // cell is left with an empty container.
                    if (fragment == null) {
                        AppLogger.warn(
                            "unable to create a video player for the provider " + videoData.provider +
                                ". Be sure to add the corresponding dependency"
                        )
                        return
                    }
                    // The fragment transaction is posted to the main handler and runs later, while
                    // the container is assigned right away.
                    videoPlayerHelper.weakRefFragmentManager?.get()?.let { fragmentManager ->
                        videoPlayerHelper.mainHandler.value.post {
                            videoPlayerHelper.addPlayerFragment(fragmentManager, fragment, articleUniqueId)
                        }
                    }
                    (fragment as VideoPlayerView).setParentContainer(videoContainer)
                }
            }
        }
        // This records the id of the article whose player was last set up.
        videoPlayerHelper.currentUniqueId = articleUniqueId

        if (trackView) {
            // Tracking needs the bound article's category, so it is skipped when no item is bound.
            val article = newsItem?.data?.article ?: return
            val dimensions = listOf(
                AnalyticsParam("watched_video", videoItem.title),
                AnalyticsParam("watched_video_category", article.category)
            )
            // The attribution event carries the video title, or an empty string when there is
            // none.
            val attributes = mapOf(
                "af_content" to (videoItem.title ?: ""),
                "af_content_type" to "Video"
            )
            val attributionEvent = AnalyticsEventBuilder(context, "af_content_view", attributes)
            trackingHelper.trackEvent(
                TrackingEvent(dimensions = dimensions, attributionEvent = attributionEvent)
            )
        }
    }

    companion object {
        /**
         * This pattern formats 14:05 as "14h05".
         */
        @JvmField
        val TIME_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("HH'h'mm", Locale.FRENCH)
        /**
         * This pattern writes the day without padding and the month with two digits, separated by
         * slashes.
         */
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("d/MM/yyyy", Locale.FRENCH)

        @JvmStatic
        fun bindNewsPicture(view: AppCompatImageView, newsData: NewsData) {
            val aspectRatio = newsData.article.aspectRatio

            // The layout's own ratio is kept when the article gives no aspect ratio.
            if (aspectRatio != null) {
                val aspectRatioF = aspectRatio.toFloat()
                with(view.layoutParams as ConstraintLayout.LayoutParams) {
                    // ConstraintLayout reads a value like "1.5" as width over height, and
                    // reassigning the params makes the view lay out again.
                    dimensionRatio = aspectRatioF.toString()
                    view.layoutParams = this
                }
            }

            // Until the image loads, the view shows the primary-container colour of the article's
            // mood palette.
            loadNewsImage(view, newsData) {
                placeholder(ColorDrawable(newsData.mainMood.colorPalette.primaryContainer))
            }
            view.show()
        }

        /**
         * Returns a [Pair] with the first video of the news and its player data,
         * or null when the news has no video from a supported provider.
         */
        @JvmStatic
        fun resolveVideo(newsData: NewsData?): Pair<VideoItem, VideoData>? {
            // Only the first video is considered, and a null list or an empty list both give null.
            val videos = newsData?.videos ?: return null
            val videoItemNews = videos.firstOrNull() ?: return null

            val provider = videoItemNews.provider
            val videoId = videoItemNews.id

            // A blank or missing provider or id rules the video out.
            val videoData =
                if (provider.isNullOrBlank() || videoId.isNullOrBlank()) null
                else {
                    // Provider names match regardless of case, so "DailyMotion" maps to
                    // Dailymotion, and any other provider gives null.
                    when (provider.lowercase()) {
                        "dailymotion" -> VideoData(
                            videoId,
                            VideoProvider.Dailymotion
                        )

                        else -> null
                    }
                }

            // The pair is built only when player data exists, so a caller either gets both values
            // or none.
            return videoData?.let { Pair(videoItemNews, videoData) }
        }
    }
}
