/*
 * Loads the list divider drawable from resources and also offers it as a property on any Context.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.milibris.prisma.hbr.R

object DrawableUtils {
    /** The line drawn between the cells of a list. */
    fun dividerDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.divider)
}

/**
 * A getter with no backing field, so each read loads the drawable again.
 */
val Context.appDivider: Drawable? get() = DrawableUtils.dividerDrawable(this)
