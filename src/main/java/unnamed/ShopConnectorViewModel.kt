package unnamed

import androidx.lifecycle.ViewModel

/** The shop connector item's view model. */
class ShopConnectorViewModel : ViewModel()
