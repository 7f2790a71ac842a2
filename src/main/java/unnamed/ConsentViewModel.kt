package unnamed

import androidx.lifecycle.ViewModel

/** The consent screen's state: the consent client of the ads database it was opened for. */
class ConsentViewModel(val consentClient: ConsentClient) : ViewModel()
