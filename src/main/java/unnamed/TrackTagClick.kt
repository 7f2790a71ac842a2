package unnamed

import androidx.fragment.app.Fragment
import com.telsanex.data.model.news.Tag

/** Tracks a tap on a tag, from the screen named. */
fun Fragment.trackTagClick(screen: String, tag: Tag) {
    (activity as? TrackedScreen)?.trackingHelper?.trackEvent(TrackingEvent(eppEvent = ScreenEvent(screen, "click_tag", tag.name, null)))
}
