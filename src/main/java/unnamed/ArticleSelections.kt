/*
 * Builds once, in a companion initializer, the fixed list of compiled GraphQL selections for an
 * article: its scalar fields, nested objects and filtered media lists. Each nested object gets its
 * own small selection list, and that list is attached to the parent field. Most of these lists
 * pair __typename with a fragment spread whose fields come from a matching selections object.
 * Callers read the finished list directly and never change it.
 */
package unnamed

import com.apollographql.apollo.api.CompiledSelection

abstract class ArticleSelections {
    companion object {
        /**
         * Exposes the list as a static field on the class, so Java callers need not go through the
         * companion.
         */
        @JvmField
        val articleFields: List<CompiledSelection>

        init {
            // __typename is selected next to each fragment spread so the response can show which
            // concrete type matched the fragment's type condition. Category also selects its
            // non-null id outside the fragment.
            val categorySelections = listOf(
                FieldSelection("__typename", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
                FragmentSelection("Category", listOf("Category"), emptyList(), CategorySelections.selections),
                FieldSelection("id", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
            )
            val urlSelections = listOf(
                FieldSelection("__typename", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
                FragmentSelection("Url", listOf("Url"), emptyList(), UrlSelections.selections),
            )
            // Qualifiers and body list their plain fields directly with nullable types, instead of
            // spreading a fragment like the other nested objects.
            val qualifierSelections = listOf(
                FieldSelection("id", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
                FieldSelection("slug", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
                FieldSelection("title", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
            )
            val bodySelections = listOf(
                FieldSelection("readingTime", NumberScalar.type, null, emptyList(), emptyList(), emptyList()),
            )
            val tagSelections = listOf(
                FieldSelection("__typename", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
                FragmentSelection("Tag", listOf("Tag"), emptyList(), TagSelections.selections),
            )
            // Slideshows, pictures and videos all spread a fragment on Media, but each takes its
            // fields from a different selections object.
            val slideshowSelections = listOf(
                FieldSelection("__typename", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
                FragmentSelection("Media", listOf("Media"), emptyList(), SlideshowSelections.selections),
            )
            val pictureSelections = listOf(
                FieldSelection("__typename", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
                FragmentSelection("Media", listOf("Media"), emptyList(), PictureSelections.selections),
            )
            val videoSelections = listOf(
                FieldSelection("__typename", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
                FragmentSelection("Media", listOf("Media"), emptyList(), VideoSelections.selections),
            )

            // The holder's variant selects which object type describes the tags
            val tagType = when (TagType.holder.variant) {
                // Variant 0 picks MergedObjectType and any other value picks TagType. The chosen
                // type becomes the element type of the tags list below.
                0 -> MergedObjectType.type
                else -> TagType.type
            }

            // The medias field appears three times, each under its own alias and with a where
            // argument filtering by type. As a result, SLIDESHOW, IMAGE and VIDEO media come back
            // as separate slideshows, pictures and videos lists. Tags are likewise filtered with
            // type eq TAG. Wrapping a type as nonNullType().listType() yields a list of non-null
            // elements, while the list itself stays nullable.
            articleFields = listOf(
                FieldSelection("id", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
                FieldSelection("category", CategoryType.type, null, emptyList(), emptyList(), categorySelections),
                FieldSelection("url", UrlType.type, null, emptyList(), emptyList(), urlSelections),
                FieldSelection("title", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
                FieldSelection("publishedAt", DateTimeScalar.type, null, emptyList(), emptyList(), emptyList()),
                FieldSelection("editedAt", DateTimeScalar.type, null, emptyList(), emptyList(), emptyList()),
                FieldSelection("format", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
                FieldSelection(
                    "qualifiers",
                    QualifierType.type.nonNullType().listType(),
                    null,
                    emptyList(),
                    emptyList(),
                    qualifierSelections,
                ),
                FieldSelection("body", BodyType.type, null, emptyList(), emptyList(), bodySelections),
                FieldSelection(
                    "tags",
                    tagType.nonNullType().listType(),
                    null,
                    emptyList(),
                    listOf(FieldArgument("where", mapOf("type" to mapOf("eq" to "TAG")), false, false)),
                    tagSelections,
                ),
                FieldSelection(
                    "medias",
                    MediaType.type.nonNullType().listType(),
                    "slideshows",
                    emptyList(),
                    listOf(FieldArgument("where", mapOf("type" to mapOf("eq" to "SLIDESHOW")), false, false)),
                    slideshowSelections,
                ),
                FieldSelection(
                    "medias",
                    MediaType.type.nonNullType().listType(),
                    "pictures",
                    emptyList(),
                    listOf(FieldArgument("where", mapOf("type" to mapOf("eq" to "IMAGE")), false, false)),
                    pictureSelections,
                ),
                FieldSelection(
                    "medias",
                    MediaType.type.nonNullType().listType(),
                    "videos",
                    emptyList(),
                    listOf(FieldArgument("where", mapOf("type" to mapOf("eq" to "VIDEO")), false, false)),
                    videoSelections,
                ),
                FieldSelection("__typename", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
            )
        }
    }
}
