/*
 * A function object that builds a Tag from a slug and a label.
 */
package unnamed

import com.telsanex.data.model.news.Tag

object TagConstructorRef : (String, String) -> Tag {
    override fun invoke(slug: String, label: String) = Tag(slug, label)
}
