/*
 * Shares three Compose alignments, and builds a new ImageLoaderRef for the given context on every
 * call.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.Alignment

object LayoutDefaults {
    val alignStart = Alignment.Start
    val alignCenter = Alignment.Center
    val alignCenterHorizontally = Alignment.CenterHorizontally

    fun defaultImageLoader(context: Context): ImageLoaderRef = ImageLoaderRef(context)
}
