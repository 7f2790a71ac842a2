package unnamed

import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

/** A fragment navigator's pending operations (fragment tag, pop) and the observer it gives a fragment view per entry. */
class FragmentNavigation(val pendingOps: List<Pair<String, Boolean>>, val fragmentViewObserver: (NavBackStackEntry) -> LifecycleObserver)
