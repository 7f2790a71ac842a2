/*
 * Stores Instants as their toString text and parses them back; the private constructor leaves
 * INSTANCE as the one shared instance.
 */
package unnamed

import app.cash.sqldelight.ColumnAdapter
import java.time.Instant

/** Column adapter of instants, stored as ISO-8601 text. */
class InstantAdapter private constructor() : ColumnAdapter<Instant, String> {
    override fun decode(databaseValue: String): Instant = Instant.parse(databaseValue)

    override fun encode(value: Instant): String = value.toString()

    companion object {
        @JvmField
        val INSTANCE = InstantAdapter()
    }
}
