/*
 * Describes the fields a query selects on a video: id, which is typed non-null, and provider and
 * title, which may come back null.
 */
package unnamed

import com.apollographql.apollo.api.CompiledSelection

/** The fields of a video, on the Media fragment. */
object VideoSelections {
    /**
     * Exposed as a static field for Java callers.
     */
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("id", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("provider", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("title", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
    )
}
