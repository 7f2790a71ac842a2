/*
 * The sign-in screen, built on AuthFragment. onViewCreated sets the navigator and credential
 * binding, attaches the LoginViewModel to the activity, and wires the email, social and contact
 * buttons. Outcomes arrive through viewModel.events, collected while the view lives, and through
 * viewModel.isLoggedIn. Because the view model is activity-scoped, its state outlives this
 * fragment's views.
 */
package com.telsanex.avengers.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.material.textfield.TextInputLayout
import com.milibris.prisma.hbr.R
import com.prismaconnect.android.v4.ui.connector.social.google.GoogleOneTapActivity
import com.prismaconnect.android.v4.ui.view.ReversableViewFlipper
import com.telsanex.contact.ui.ContactActivity
import kotlinx.coroutines.launch
import unnamed.AuthBinding
import unnamed.AuthFragment
import unnamed.AuthNavigator
import unnamed.CredentialsBinding
import unnamed.DispatchLambda
import unnamed.ErrorEvent
import unnamed.LoginViewModel
import unnamed.MultiSinkCollector

/** The account tab while signed out: the sign-in form; once signed in, it goes to the profile. */
class AvengerLoginFragment : AuthFragment() {
    val viewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val flipper = view.findViewById<ReversableViewFlipper>(R.id.flipper)
        navigator = AuthNavigator(AuthBinding(flipper))
        val email = view.findViewById<TextInputLayout>(R.id.email_input)
        val password = view.findViewById<TextInputLayout>(R.id.password_input)
        emailBinding = CredentialsBinding(email, password)
        showForm(this, false)
        // attach runs again on every view creation, with the current activity.
        viewModel.attach(requireActivity())
        view.findViewById<View>(R.id.login_button).setOnClickListener {
            // Errors from an earlier attempt are cleared first, so only the new attempt's errors
            // show.
            email.error = null
            password.error = null
            viewModel.login(email.editText?.text.toString(), password.editText?.text.toString())
        }
        // The other methods: the one-tap sign-in through Credential Manager, and Facebook login, whose
        // outcome reaches the account SDK's connector; both end as auth events (MultiSinkCollector 8).
        view.findViewById<View>(R.id.google_button).setOnClickListener {
            startActivity(Intent(requireContext(), GoogleOneTapActivity::class.java))
        }
        view.findViewById<View>(R.id.facebook_button).setOnClickListener {
            // The SDK is initialised on every tap, before the callback manager is created.
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(requireContext().applicationContext)
            // A new CallbackManager per tap; the view model's connector, registered as its
            // callback, receives the login result.
            val callbacks = CallbackManager.Factory.create()
            LoginManager.getInstance().registerCallback(callbacks, viewModel.connector)
            // Only the email permission is requested.
            LoginManager.getInstance().logIn(requireActivity(), callbacks, listOf("email"))
        }
        view.findViewById<View>(R.id.contact_button).setOnClickListener { startActivity(Intent(requireContext(), ContactActivity::class.java)) }
        // A blank password's message goes under the password field; the others as the hub shows them.
        val events = MultiSinkCollector(11, this@AvengerLoginFragment)
        // Matched by text: only an ErrorEvent whose message equals pmc_error_check_password goes
        // to the password field, and every other event, including other ErrorEvents, goes to
        // events.
        val blankPassword = getString(R.string.pmc_error_check_password)
        // Collection ends when the view is destroyed, and a recreated view starts collecting
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { if ((it as? ErrorEvent)?.message == blankPassword) password.error = blankPassword else events.emit(it) }
        }
        // Once signed in, the profile replaces the sign-in.
        val toProfile = DispatchLambda(12, this)
        // isLoggedIn is observed with the view's lifecycle, so each value reaches toProfile only
        // while the view exists.
        viewModel.isLoggedIn.observe(viewLifecycleOwner) { toProfile(it) }
    }
}
