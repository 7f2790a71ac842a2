/*
 * Plain table-name arrays, one per table, passed as notification keys.
 */
package unnamed

/** The tables whose queries each feed.db write notifies. */
object QueryNotifiers {
    val newsKeys = arrayOf("News")
    val tagKeys = arrayOf("Tag")
    val newsToTagKeys = arrayOf("NewsToTag")
    val providerKeys = arrayOf("Video")
}
