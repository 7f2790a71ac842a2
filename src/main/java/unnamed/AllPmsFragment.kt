package unnamed

import androidx.fragment.app.Fragment

/** One year's issues of the shop; the shop's issue completes it. */
class AllPmsFragment : Fragment() {
    var year = 0
    lateinit var viewModelFactory: MagsViewModelFactory
}
