package unnamed

import android.content.Context

/** Builds, for [kind], a part that needs only the context: kind 3 is the app's audience tracker. */
class ContextInitializer(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> AnalyticsTracker(context, null)
        else -> throw IllegalArgumentException("unknown kind $kind")
    }
}
