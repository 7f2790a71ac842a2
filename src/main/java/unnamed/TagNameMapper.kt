/*
 * Maps a tag to its name, and can be passed wherever a function is expected.
 */
package unnamed

import com.telsanex.data.model.news.Tag

object TagNameMapper : (Tag) -> String {
    override fun invoke(tag: Tag): String = tag.name
}
