/*
 * Navigates the fragment's nav controller to the subscription destination on every click, whatever
 * view was clicked.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.milibris.prisma.hbr.R

/** A fragment's click handlers by [kind]; 14: the news home's subscribe button opens the subscription. */
class FragmentClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        findNavController(fragment).navigate(R.id.subscription)
    }
}
