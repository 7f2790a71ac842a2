package unnamed

import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType

/** The documents an article recommends: articles, authors, categories, people, recipes and their categories, orphan pages. */
val RecommendedDocumentTypes: CompiledType = UnionType(
    "RecommendedDocument",
    Schema.query.article,
    *listOf("Author", "Person", "Recipe", "RecipeCategory", "OrphanPage").map { ObjectType.Builder(it).build() }.toTypedArray(),
    CategoryType.type,
)
