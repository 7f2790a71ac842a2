/*
 * Fields are set after construction; reading the factory before it is set throws.
 */
package unnamed

import androidx.fragment.app.Fragment

/** One year's issues of a title. */
class AllDateTitleFragment : Fragment() {
    var year = 0
    var name = ""
    lateinit var allDateTitlePagerFactory: MagsViewModelFactory
}
