/*
 * Keeps a laid-out android.text.Layout so that its lines can be read later.
 */
package unnamed

import android.text.Layout

class LineMeasure(val layout: Layout)
