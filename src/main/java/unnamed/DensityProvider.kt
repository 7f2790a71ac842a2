/*
 * Builds a Compose Density from a context's density and font scale.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.unit.Density

object DensityProvider {
    fun of(context: Context): Density = Density(context)
}
