/*
 * Exposes a single view for other code to read.
 */
package unnamed

import android.view.View

interface ViewContainer {
    val view: View
}
