/*
 * The profile screen of the account flow. It shows the user's names from LiveData, opens the
 * devices screen and the contact form, and signs out. It also collects the view model's state
 * flow, navigating on success and emitting an event on error.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.ui.account.AccountViewModel
import com.telsanex.contact.ui.ContactActivity
import kotlinx.coroutines.launch

/** The profile: the signed-in user's fields, the devices, signing out, and the contact form. */
class ProfileFragment : AccountFragment() {
    /**
     * Scoped to this fragment, so it survives configuration changes but not leaving the screen.
     */
    val viewModel: AccountViewModel by viewModels()

    /**
     * Not attached here; the fragment attaches the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle, so a destroyed view stops updating; a null user blanks all
        // three fields.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            view.findViewById<TextView>(R.id.profile_name).text = user?.name
            view.findViewById<TextView>(R.id.profile_first_name).text = user?.firstName
            view.findViewById<TextView>(R.id.profile_last_name).text = user?.lastName
        }
        view.findViewById<View>(R.id.profile_devices).setOnClickListener { findNavController(this).navigate(R.id.navigation_devices) }
        view.findViewById<View>(R.id.profile_logout).setOnClickListener { viewModel.logout() }
        view.findViewById<View>(R.id.contact_button).setOnClickListener { startActivity(Intent(requireContext(), ContactActivity::class.java)) }
        // Collection starts with the view and is cancelled when the view is destroyed; it is not
        // paused while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            // Success opens graph_account and pops up to and including navigation_profile, so Back
            // does not return to the profile. An error's message goes out as an ErrorEvent; other
            // states do nothing.
            viewModel.state.collect { state ->
                when (state) {
                    is SuccessState -> findNavController(this@ProfileFragment).navigate(R.id.graph_account, null, NavOptions.Builder().setPopUpTo(R.id.navigation_profile, true).build())
                    is ErrorState -> MultiSinkCollector(16, this@ProfileFragment).emit(ErrorEvent(state.message))
                    else -> Unit
                }
            }
        }
    }
}
