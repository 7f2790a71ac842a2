package unnamed

/** The tables each feed.db change notifies. */
object QueryListeners {
    val newsTables = arrayOf("News")
    val newsToTagTables = arrayOf("NewsToTag")
    val tagTables = arrayOf("Tag")
    val sectionTables = arrayOf("Section")
}
