/*
 * Forwards tint calls straight to the drawable's own methods, with no compat fallback.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

object DrawableCompatApi {
    fun setTint(drawable: Drawable, tint: Int) = drawable.setTint(tint)
    fun setTintList(drawable: Drawable, list: ColorStateList?) = drawable.setTintList(list)
    fun setTintMode(drawable: Drawable, mode: PorterDuff.Mode?) = drawable.setTintMode(mode)
}
