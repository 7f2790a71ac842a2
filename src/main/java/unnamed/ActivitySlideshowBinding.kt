/*
 * Inflates the slideshow layout without attaching it and wraps the root, which must be a
 * ComposeView. The private constructor leaves inflate as the only way to get a binding.
 */
package unnamed

import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import com.milibris.prisma.hbr.R

/** Binding of layout activity_slideshow: the Compose view the slideshow is drawn in. */
class ActivitySlideshowBinding private constructor(override val root: ComposeView) : ViewBinding {
    companion object {
        /**
         * No parent is given, so the caller must set root as content or add it to a container; any
         * other root type throws ClassCastException.
         */
        fun inflate(inflater: LayoutInflater): ActivitySlideshowBinding =
            ActivitySlideshowBinding(inflater.inflate(R.layout.activity_slideshow, null, false) as ComposeView)
    }
}
