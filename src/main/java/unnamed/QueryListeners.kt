/*
 * Holds table-name arrays for change notifications. Aliases such as newsUpserted and the three
 * related-link ones are the same array objects, so they always name the same tables. A category
 * deletion also notifies Section.
 */
package unnamed

/** The tables each feed.db change notifies. */
object QueryListeners {
    val newsTables = arrayOf("News")
    val newsToTagTables = arrayOf("NewsToTag")
    val tagTables = arrayOf("Tag")
    val sectionTables = arrayOf("Section")
    val categoryUpserted = arrayOf("Category")
    val categoryDeleted = arrayOf("Category", "Section")
    val newsUpserted = newsTables
    val relatedLinkUpserted = arrayOf("RelatedNewsLink")
    val relatedLinksCleared = relatedLinkUpserted
    val relatedLinksPruned = relatedLinkUpserted
    val favoriteUpdated = arrayOf("article")
}
