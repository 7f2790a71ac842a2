/*
 * Downloads a news picture on a new thread and sets it on the main thread.
 */
package unnamed

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.telsanex.data.model.news.NewsItem
import java.net.URL
import kotlin.concurrent.thread

/** Loads the news picture into the view, off the main thread; a view recycled meanwhile keeps its new picture. */
fun ImageView.loadImage(news: NewsItem) {
    val url = news.picUrl ?: return
    // The tag marks the wanted URL; the posted check ignores a download that a recycled view no
    // longer wants.
    tag = url
    thread {
        val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
        Handler(Looper.getMainLooper()).post { if (tag == url && bitmap != null) setImageBitmap(bitmap) }
    }
}
