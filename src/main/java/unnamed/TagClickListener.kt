/*
 * Declares a single-method callback that receives the tag the user tapped.
 */
package unnamed

import com.telsanex.data.model.news.Tag

fun interface TagClickListener {
    fun onTagClicked(tag: Tag)
}
