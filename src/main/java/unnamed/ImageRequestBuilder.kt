/*
 * Gathers an image request's data, target view and transformations.
 */
package unnamed

import android.content.Context
import android.widget.ImageView

/** An image request: what to load ([data]), into which view, through which transformations. */
class ImageRequestBuilder(val context: Context) {
    var data: Any? = null
    var view: ImageView? = null
    var transformations: List<Transformation> = emptyList()

    fun target(view: ImageView) {
        this.view = view
    }

    /**
     * Returns this same builder, so later changes still show in the built request.
     */
    fun build() = this
}
