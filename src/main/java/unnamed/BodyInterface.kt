package unnamed

import kotlin.math.ceil

/** An article's body, as far as the app reads it. */
interface BodyInterface {
    /** Reading time in minutes, as the content API gives it. */
    val readingTime: Double?

    /** The minutes shown: rounded up, at least one; null when the API gives none. */
    fun readingMinutes(): Int? = readingTime?.takeIf { it >= 0 }?.let { ceil(it).toInt().coerceAtLeast(1) }
}
