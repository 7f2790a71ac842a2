/*
 * Holds a ViewGroup's paddings and, when its layout params are margin params, its margins, each
 * stored as EdgeValues.
 */
package unnamed

import android.view.ViewGroup

/** Paddings and margins captured from a view. */
data class ViewState(
    val paddings: EdgeValues,
    val margins: EdgeValues,
) {
    /**
     * Reads the view's values once at construction; when the layout params carry no margins,
     * EdgeValues.EMPTY is used instead.
     */
    constructor(view: ViewGroup) : this(
        paddings = EdgeValues(
            left = view.paddingLeft,
            top = view.paddingTop,
            right = view.paddingRight,
            bottom = view.paddingBottom,
        ),
        margins = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { margins ->
            EdgeValues(
                left = margins.leftMargin,
                top = margins.topMargin,
                right = margins.rightMargin,
                bottom = margins.bottomMargin,
            )
        } ?: EdgeValues.EMPTY,
    )
}
