package unnamed

import androidx.fragment.app.Fragment

/** A fragment's pending view change and the state its view ends in (internal in AndroidX, which runs them). */
class FragmentOperation(val fragment: Fragment, val finalState: FragmentViewState)
