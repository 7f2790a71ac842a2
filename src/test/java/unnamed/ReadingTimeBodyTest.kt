/*
 * Traced: 3.5 rounds up to 4, 6.0 stays 6, 0.2 is raised to 1, and -1.0 or null give null.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class ReadingTimeBodyTest {
    @Test
    fun minutesAreRoundedUpToAtLeastOneAndAbsentWithoutReadingTime() {
        assertEquals(listOf(4, 6, 1, null, null), listOf(3.5, 6.0, 0.2, -1.0, null).map { ReadingTimeBody(it).readingMinutes() })
    }
}
