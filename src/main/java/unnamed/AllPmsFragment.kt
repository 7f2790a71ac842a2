/*
 * year starts at 0, and the factory must be set before it is read.
 */
package unnamed

import androidx.fragment.app.Fragment

/** One year's issues of the shop. */
class AllPmsFragment : Fragment() {
    var year = 0
    lateinit var viewModelFactory: MagsViewModelFactory
}
