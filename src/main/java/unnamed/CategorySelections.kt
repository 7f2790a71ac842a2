/*
 * Apollo selection set of the Category fragment: a non-null String id plus nullable slug and
 * title. None of the fields has an alias, condition, argument or child selection.
 */
package unnamed

import com.apollographql.apollo.api.CompiledSelection

/** The fields of the Category fragment. */
object CategorySelections {
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("id", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("slug", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("title", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
    )
}
