/*
 * Builds image options from the caller's block and sets only their placeholder on the view.
 */
package unnamed

import android.widget.ImageView

/** Shows the news picture: its placeholder, in the article's colour (pictures are not fetched here). */
fun loadNewsImage(view: ImageView, newsData: NewsData, options: ImageOptions.() -> Unit) {
    view.setImageDrawable(ImageOptions().apply(options).placeholder)
}
