/*
 * Tests the sign-in pieces one by one against the store of the SDK's DefaultConnector.
 * AuthEventHandler updates userInfo from auth events, and FinishLoginCoroutine chooses between
 * finishing the activity and returning to the form. LoginViewModel refuses empty fields before
 * signing in, and AuthFragment places errors on the fields of the step being shown. Events reach
 * handlers through MultiSinkCollector.emit, and each test checks the state the handler leaves
 * behind.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.milibris.prisma.hbr.R
import com.prismaconnect.android.v4.ui.view.ReversableViewFlipper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in's rules: auth events, the signed-in state's outcome, the form's checks and where errors show. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val connector = PmcSdk.instance.config.connectors.filterIsInstance<DefaultConnector>().first()
    private val store = connector.connectorContext.connectorApi.store
    private val user = User("User", "u1", "Alex Reader", "Alex", "Reader", null)

    @Test
    fun authEventsSetOrEndTheSessionAndOthersAreKept() = runBlocking {
        // The account source reports no current account, so only the events drive the store's
        // userInfo.
        val handler = AuthEventHandler(object : AccountSource {
            override fun currentAccount(): AccountItem? = null
        }, connector)
        MultiSinkCollector(8, handler).emit(LoginSucceeded(user, "email"))
        assertEquals(UserInfoState(true, user), store.userInfo.value)
        val other = user.copy(id = "u2")
        MultiSinkCollector(8, handler).emit(SignupSucceeded(other, "email"))
        assertEquals(UserInfoState(true, other), store.userInfo.value)
        // A failure ends the session after the two successes.
        MultiSinkCollector(8, handler).emit(AuthFailed("Wrong email or password."))
        assertFalse(store.userInfo.value.isLoggedIn)
        // A holder only remembers the latest event, here the AuthCancelled object itself.
        val holder = AuthEventHolder()
        MultiSinkCollector(9, holder).emit(AuthCancelled)
        assertSame(AuthCancelled, holder.lastEvent)
    }

    @Test
    fun finishedLoginFollowsTheSignedInStateAndHandsBackOnlyAValidToken() = runBlocking {
        val viewModel = LoginViewModel(app)
        viewModel.attach(Robolectric.buildActivity(Activity::class.java).setup().get())
        // A logged-in state moves the login state to a FlowResult, and a logged-out one sends it
        // back to FormState.
        FinishLoginCoroutine(viewModel)(UserInfoState(true, user))
        assertTrue(viewModel._loginStateFlow.value is FlowResult)
        FinishLoginCoroutine(viewModel)(UserInfoState(false))
        assertSame(FormState, viewModel._loginStateFlow.value)

        // With requireValidToken on, the stored access token is checked before the activity is
        // finished with it.
        viewModel.options = LoginOptions(requireValidToken = true)
        store.email = "reader@example.com"
        for (valid in listOf(false, true)) {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            viewModel.activity = activity
            // The part after the dot is a time in epoch seconds, 600 seconds ahead of or behind
            // now. Only the future one counts as valid.
            val token = "u1.${System.currentTimeMillis() / 1000 + if (valid) 600 else -600}"
            store.accessToken = token
            FinishLoginCoroutine(viewModel)(UserInfoState(true, user))
            // An expired token leaves the activity running. A valid one finishes it with RESULT_OK
            // and the token in its token extra.
            assertEquals(valid, activity.isFinishing)
            if (valid) {
                assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
                assertEquals(token, shadowOf(activity).resultIntent.getStringExtra("token"))
            }
        }
        assertSame(FormState, viewModel._loginStateFlow.value)
    }

    @Test
    fun anEmptyFieldIsRefusedBeforeSigningIn() {
        val viewModel = LoginViewModel(app)
        val events = mutableListOf<UiEvent>()
        // Collecting on the Unconfined dispatcher records each event as soon as it is emitted,
        // before the cancel.
        val collecting = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) { viewModel.events.collect { events.add(it) } }
        viewModel.login("", "secret")
        // A password of a single space is refused just as the empty email is. Each refusal emits
        // one ErrorEvent, and nobody signs in.
        viewModel.login("reader@example.com", " ")
        collecting.cancel()
        assertEquals(listOf(app.getString(R.string.pmc_error_check_email), app.getString(R.string.pmc_error_check_password)),
            events.map { (it as ErrorEvent).message })
        assertFalse(store.userInfo.value.isLoggedIn)
    }

    @Test
    fun formErrorsShowOnTheFieldsOfTheStepShown() = runBlocking {
        val fragment = AuthFragment()
        val flipper = ReversableViewFlipper(app)
        // Four blank children give the flipper steps to move between, so displayedChild can be set
        // and read.
        repeat(4) { flipper.addView(android.view.View(app)) }
        fragment.navigator = AuthNavigator(AuthBinding(flipper))
        val themed = android.view.ContextThemeWrapper(app, R.style.Theme_App)
        val field = { TextInputLayout(themed).apply { addView(android.widget.EditText(themed)) } }
        fragment.emailBinding = CredentialsBinding(field(), field())
        fragment.signupBinding = CredentialsBinding(field(), field())
        // showForm with true shows the sign-up form, so the next error lands on both sign-up
        // fields and not on the email form.
        AuthFragment.showForm(fragment, true)
        MultiSinkCollector(11, fragment).emit(ErrorEvent("taken"))
        assertEquals("taken", fragment.signupBinding!!.emailInput.error)
        assertEquals("taken", fragment.signupBinding!!.passwordInput.error)
        assertNull(fragment.emailBinding!!.emailInput.error)
        MultiSinkCollector(11, fragment).emit(NavigationEvent(PreviousStep))
        flipper.displayedChild = 2
        // After going back and showing child 2, an error goes to the email form's password field.
        MultiSinkCollector(11, fragment).emit(ErrorEvent("wrong"))
        assertEquals("wrong", fragment.emailBinding!!.passwordInput.error)
        MultiSinkCollector(11, fragment).emit(NavigationEvent(Destinations.login))
        // Navigating to the login destination shows child 1.
        assertEquals(1, flipper.displayedChild)
    }
}
