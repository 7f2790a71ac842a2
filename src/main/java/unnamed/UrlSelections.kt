/*
 * Provides a fixed list of the fragment's two String field selections, path then url, built once.
 */
package unnamed

import com.apollographql.apollo.api.CompiledSelection

/** The fields of the Url fragment: the page's path and its full address. */
object UrlSelections {
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("path", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("url", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
    )
}
