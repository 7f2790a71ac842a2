/*
 * Reads and pulls a list's overscroll edge effect: from API 31 (S) it uses the distance-based
 * calls, and below that the plain pull, always at the edge's middle (0.5).
 */
package unnamed

import android.os.Build
import android.widget.EdgeEffect

/** An edge effect's stretch distance (0 before API 31), and pulling one by a distance. */
object EdgeEffects {
    fun distance(edge: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) edge.distance else 0f

    fun pullDistance(edge: EdgeEffect, distance: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) edge.onPullDistance(distance, 0.5f) else edge.onPull(distance, 0.5f)
    }
}
