package unnamed

import android.content.Context

/** Opens what an article links to (its images, slideshows, other articles) from its screen. */
class ArticleDisplayHelper(private val context: Context)
