/*
 * Password recovery fragment that keeps its form binding in a nullable property.
 */
package unnamed

import androidx.fragment.app.Fragment

/** The password recovery screen: the email to send the link to. */
class RecoveryFragment : Fragment() {
    var binding: RecoveryBinding? = null
}
