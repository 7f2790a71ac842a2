/*
 * Bridges Android resource and XML APIs to the composables and the vector parser, turning typed
 * attributes, colours, strings and sizes into the values they expect.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import org.xmlpull.v1.XmlPullParser

/** Resource reading for the composables and the vector parser. */
object ResourceHelpers {
    /**
     * With a theme, theme references resolve; otherwise a plain Resources lookup is used, with no
     * theme.
     */
    fun obtainAttributes(res: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray =
        theme?.obtainStyledAttributes(set, attrs, 0, 0) ?: res.obtainAttributes(set, attrs)

    /**
     * Looks only in the android namespace, so an attribute in another namespace counts as absent.
     */
    fun hasAttribute(parser: XmlPullParser, name: String) =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null

    fun colorStateList(array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList? = array.getColorStateList(1)

    /** The colour attribute at [index] when the element sets [name], else unspecified. */
    fun complexColor(array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?, name: String, index: Int): Long =
        if (hasAttribute(parser, name)) ColorValue.of(array.getColor(index, 0).toLong() and 0xffffffffL) else ColorValue.UNSPECIFIED

    fun stringResource(id: Int, composer: Composer): String = ComposableInvoker.call(composer) { stringResource(id) }

    /**
     * Width fills the high 32 bits and height the low 32, so intSize(3, 5) is 0x0000000300000005;
     * masking keeps a negative height from overwriting the width.
     */
    fun intSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}
