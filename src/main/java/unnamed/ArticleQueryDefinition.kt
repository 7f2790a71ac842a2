/*
 * Describes, as a static tree of Field and InlineFragment values, the selection set for a query on
 * an article and its recommended documents. Data nests down from the public newsDetailField. Its
 * root article field selects recommendedFields, whose recommendedDocuments field selects
 * newsRecommendedFields, whose Article fragment in turn selects newsDetailFields. Every level asks
 * for __typename, which is what the inline fragments' type conditions are matched against. The
 * lists are built once and shared by every user of the class.
 */
package unnamed

/**
 * The class holds no instance state, so everything is read from the companion through the class
 * name.
 */
abstract class ArticleQueryDefinition {
    /**
     * Companion properties are initialized top to bottom on first access, so each list must stay
     * declared above the list that embeds it.
     */
    companion object {
        /**
         * Innermost level: for an Article it asks for ArticleSelections.articleFields. The id
         * field sits outside the fragment, so it is requested whatever type the object turns out
         * to be.
         */
        private val newsDetailFields = listOf(
            Field(
                "__typename",
                Outlines.fieldType(GraphQLTypes.string, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            InlineFragment(
                "Article",
                Outlines.possibleTypes("Article", "Article", "typeCondition", "possibleTypes"),
                emptyList(),
                ArticleSelections.articleFields,
            ),
            Field(
                "id",
                Outlines.fieldType(GraphQLTypes.string, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )
        /**
         * Selection for each recommended document, which can be one of several types. An Article
         * gets the full newsDetailFields set, while the Author, Category, Person, Recipe,
         * RecipeCategory and OrphanPage fragments ask only for id. A type not listed here comes
         * back with just __typename.
         */
        private val newsRecommendedFields = listOf(
            Field(
                "__typename",
                Outlines.fieldType(GraphQLTypes.string, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            InlineFragment(
                "Article",
                Outlines.possibleTypes("Article", "Article", "typeCondition", "possibleTypes"),
                emptyList(),
                newsDetailFields,
            ),
            InlineFragment(
                "Author",
                Outlines.possibleTypes("Author", "Author", "typeCondition", "possibleTypes"),
                emptyList(),
                listOf(
                    Field("id", Outlines.fieldType(GraphQLTypes.string, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                ),
            ),
            InlineFragment(
                "Category",
                Outlines.possibleTypes("Category", "Category", "typeCondition", "possibleTypes"),
                emptyList(),
                listOf(
                    Field("id", Outlines.fieldType(GraphQLTypes.string, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                ),
            ),
            InlineFragment(
                "Person",
                Outlines.possibleTypes("Person", "Person", "typeCondition", "possibleTypes"),
                emptyList(),
                listOf(
                    Field("id", Outlines.fieldType(GraphQLTypes.string, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                ),
            ),
            InlineFragment(
                "Recipe",
                Outlines.possibleTypes("Recipe", "Recipe", "typeCondition", "possibleTypes"),
                emptyList(),
                listOf(
                    Field("id", Outlines.fieldType(GraphQLTypes.string, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                ),
            ),
            InlineFragment(
                "RecipeCategory",
                Outlines.possibleTypes("RecipeCategory", "RecipeCategory", "typeCondition", "possibleTypes"),
                emptyList(),
                listOf(
                    Field("id", Outlines.fieldType(GraphQLTypes.string, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                ),
            ),
            InlineFragment(
                "OrphanPage",
                Outlines.possibleTypes("OrphanPage", "OrphanPage", "typeCondition", "possibleTypes"),
                emptyList(),
                listOf(
                    Field("id", Outlines.fieldType(GraphQLTypes.string, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
                ),
            ),
        )

        /**
         * Selection on the article itself: RecommendedSelections.fields, then
         * recommendedDocuments, a list of non-null items passed "recommended" in the slot that
         * plain fields leave null. Its limit and where arguments are bound to the variables
         * recommendedSize and whereRecommmendedNews, so a query using this tree must declare both.
         */
        private val recommendedFields = listOf(
            Field(
                "__typename",
                Outlines.fieldType(GraphQLTypes.string, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            InlineFragment(
                "Article",
                Outlines.possibleTypes("Article", "Article", "typeCondition", "possibleTypes"),
                emptyList(),
                RecommendedSelections.fields,
            ),
            Field(
                "recommendedDocuments",
                list(nonNull(RecommendedDocumentTypes)),
                "recommended",
                emptyList(),
                listOf(
                    Argument(
                        "limit",
                        Outlines.argumentVariable("recommendedSize", "limit", "name"),
                        false,
                        false,
                    ),
                    Argument(
                        "where",
                        Outlines.argumentVariable("whereRecommmendedNews", "where", "name"),
                        false,
                        false,
                    ),
                ),
                newsRecommendedFields,
            ),
            Field(
                "id",
                Outlines.fieldType(GraphQLTypes.string, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )

        @JvmField
        val newsDetailField = listOf(
            Field(
                "article",
                Schema.query.article,
                "newsDetail",
                emptyList(),
                listOf(
                    Argument(
                        "where",
                        Outlines.argumentVariable("where", "where", "name"),
                        false,
                        false,
                    ),
                ),
                recommendedFields,
            ),
        )
    }
}
