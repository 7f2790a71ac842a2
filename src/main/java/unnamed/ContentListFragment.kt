package unnamed

import androidx.fragment.app.Fragment

/** A list screen of content items, filled with the items it is given (ResultHandler kind 9). */
abstract class ContentListFragment : Fragment(), ItemsScreen
