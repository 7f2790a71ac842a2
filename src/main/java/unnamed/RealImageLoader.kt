/*
 * enqueue starts a coroutine in a new MainScope for each request. The coroutine loads the data,
 * runs the transformations and sets the bitmap on the view.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Loads a request's image off the main thread into its view, through its transformations. */
class RealImageLoader(context: Context) {
    private val loader = ImageLoaderRef(context)

    fun enqueue(request: ImageRequestBuilder) {
        // A request without a view is dropped.
        val view = request.view ?: return
        MainScope().launch {
            // A null result or a drawable that is not a bitmap sets nothing.
            val drawable = loader.load(request.data) as? BitmapDrawable ?: return@launch
            // Transformations apply in list order: [a, b] gives b(a(bitmap)).
            val bitmap = request.transformations.fold(drawable.bitmap) { bitmap, transformation -> transformation.transform(bitmap) }
            view.setImageBitmap(bitmap)
        }
    }
}
