/*
 * Holds one media item, exposing url, urlTemplate and ratio through MediaContent.
 */
package unnamed

data class Media(
    val __typename: String,
    val title: String?,
    override val url: String?,
    override val urlTemplate: String?,
    val credit: String?,
    override val ratio: Double?,
) : MediaContent {

}
