/*
 * Downloads an image on the IO dispatcher and decodes it into a drawable.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads images from their URLs, off the main thread. */
class ImageLoaderRef(private val context: Context) {
    /**
     * Any failure, from a bad URL to a network error, gives null instead of throwing.
     */
    suspend fun load(model: Any?): Drawable? = withContext(Dispatchers.IO) {
        runCatching {
            // The model's toString is used as the URL, and its bytes are read fully into memory
            // before decoding.
            val bytes = URL(model.toString()).openStream().use { it.readBytes() }
            BitmapDrawable(context.resources, BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }.getOrNull()
    }
}
