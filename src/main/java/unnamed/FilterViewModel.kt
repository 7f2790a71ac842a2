package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The news home's filter arguments. */
class FilterViewModel : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FilterViewModel()
    }
}
