/*
 * Interface for layout bindings, each exposing its inflated root view.
 */
package unnamed

import android.view.View

/** A layout's views, looked up once. */
interface ScreenBinding {
    val root: View
}
