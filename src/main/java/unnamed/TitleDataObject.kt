/*
 * Holds one title's id, its name and a list of its issues.
 */
package unnamed

data class TitleDataObject(
    val id: String?,
    val name: String?,
    val issues: List<Any?>
)
