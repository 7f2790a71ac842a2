/*
 * Inflates the subscription layout without attaching it and looks up its progress bar once, so
 * callers reach both views through the binding instead of repeating lookups.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.milibris.prisma.hbr.R

/** Binding of layout activity_subscription: the paywall's frame and the subscription refresh's progress. */
class ActivitySubscriptionBinding private constructor(override val root: FrameLayout, val refreshSubscriptionInProgress: ProgressBar) : ViewBinding {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivitySubscriptionBinding {
            // With a null parent the root's layout params are not resolved against a container;
            // the caller attaches root itself.
            val root = inflater.inflate(R.layout.activity_subscription, null, false) as FrameLayout
            // The progress bar must exist in this layout, because the constructor's parameter does
            // not accept null.
            return ActivitySubscriptionBinding(root, root.findViewById(R.id.refreshSubscriptionInProgress))
        }
    }
}
