package unnamed

import androidx.lifecycle.ViewModel

/** The shop connector item's view model; the shop's issue completes it. */
class ShopConnectorViewModel : ViewModel()
