package unnamed

import android.content.res.Resources
import android.util.TypedValue

/** The colour a theme attribute resolves to. */
fun resolveColor(attr: Int, theme: Resources.Theme): Int =
    TypedValue().also { theme.resolveAttribute(attr, it, true) }.data
