/*
 * Compiled selection tree for the article: each FieldSelection gives a field name and its GraphQL
 * type, and the three object fields carry their sub-fields in the last list. It mirrors, field for
 * field and in order, the newsDetail block of RichQuery's document apart from recommended, so a
 * field added on one side needs adding on the other.
 */
package unnamed

import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CustomScalarType

/** The fields of the article that recommends, as the Rich query selects them. */
object RecommendedSelections {
    /**
     * Only id is non-null; tags is a list type, and premium builds its Boolean scalar inline
     * instead of using a shared scalar object.
     */
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        FieldSelection("id", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("title", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("slug", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("publishedAt", DateTimeScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("premium", CustomScalarType("Boolean", "kotlin.Boolean"), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("tags", StringScalar.type.listType(), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("category", CategoryType.type, null, emptyList(), emptyList(), listOf(
            FieldSelection("slug", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        )),
        FieldSelection("body", BodyType.type, null, emptyList(), emptyList(), listOf(
            FieldSelection("readingTime", NumberScalar.type, null, emptyList(), emptyList(), emptyList()),
            FieldSelection("html", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        )),
        FieldSelection("video", MediaType.type, null, emptyList(), emptyList(), listOf(
            FieldSelection("provider", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
            FieldSelection("id", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
            FieldSelection("title", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        )),
    )
}
