/*
 * Makes a RealImageLoader from the given context's application context.
 */
package unnamed

import android.content.Context

/** The image loader of a context. */
object Images {
    fun loaderFor(context: Context) = RealImageLoader(context.applicationContext)
}
