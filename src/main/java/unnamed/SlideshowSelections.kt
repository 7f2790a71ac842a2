/*
 * Lists the compiled selection of id, title and url for a slideshow entry; only id is declared
 * non-null.
 */
package unnamed

import com.apollographql.apollo.api.CompiledSelection

/** The fields of a slideshow, on the Media fragment. */
object SlideshowSelections {
    /**
     * JvmField makes the list a static field read without a getter.
     */
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("id", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("title", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("url", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
    )
}
