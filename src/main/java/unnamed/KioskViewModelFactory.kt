package unnamed

import androidx.lifecycle.ViewModelProvider

/** The kiosk home's view models, showing [displayNumber] issues, made by the kiosk's [factory]. */
class KioskViewModelFactory(val displayNumber: Int, val factory: MagsViewModelFactory) : ViewModelProvider.Factory by factory
