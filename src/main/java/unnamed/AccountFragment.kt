/*
 * Shows messages in a long snackbar anchored to a given view, and resolves string resources first.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** An account screen: it shows the account API's errors in a snackbar. */
open class AccountFragment : Fragment(), MessageHost {
    override fun showMessage(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()

    /**
     * Uses the fragment's getString, so the fragment must be attached.
     */
    override fun showMessageRes(view: View, messageRes: Int) = showMessage(view, getString(messageRes))

    /**
     * Null before the view exists or after it is destroyed.
     */
    override fun feedback(): View? = view

    override fun styleBar(bar: Snackbar) = Unit
}
