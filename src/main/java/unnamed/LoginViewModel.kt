/*
 * Drives the sign-in screen. The login state starts at FormState, and isLoggedIn is true only
 * while that state holds a FlowResult. Input errors and refused sign-ins go out on events as
 * one-off ErrorEvents. attach starts following the store's user info through FinishLoginCoroutine.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.milibris.prisma.hbr.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The sign-in: checks the form, signs in through the account SDK's connector, and follows the
 * signed-in state ([FinishLoginCoroutine]); a finished sign-in is a [FlowResult].
 */
class LoginViewModel(application: Application) : AndroidViewModel(application), AccountSource {
    lateinit var activity: Activity
    var options = LoginOptions()
    val _loginStateFlow = MutableStateFlow<FlowResultBase>(FormState)
    val isLoggedIn: LiveData<Boolean> = _loginStateFlow.map { it is FlowResult }.asLiveData()
    /**
     * There is no replay, so an event emitted while nothing collects is lost. A slow collector can
     * fall at most four events behind.
     */
    val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 4)
    /**
     * first throws NoSuchElementException when no DefaultConnector is configured, so construction
     * fails in that case.
     */
    val connector = PmcSdk.instance.config.connectors.filterIsInstance<DefaultConnector>().first()
    private val store = connector.connectorContext.connectorApi.store

    /**
     * Holds at most one item. It is present only while the store has an email, and it is marked as
     * current.
     */
    val accounts: List<AccountItem>
        get() = listOfNotNull(store.email?.let { AccountItem(AccountInfo(it, store), true) })

    private var attached = false

    init {
        AuthEventHandler(this, connector).start(viewModelScope)
    }

    /** The signed-in state is followed from the first time the screen's activity is attached. */
    fun attach(host: Activity) {
        activity = host
        // Later calls only swap the activity, so the user info is collected once per view model.
        if (attached) return
        attached = true
        viewModelScope.launch { store.userInfo.collect { FinishLoginCoroutine(this@LoginViewModel)(it) } }
    }

    override fun currentAccount(): AccountItem? = accounts.find { it.isCurrent() }

    /** Both fields are required; an empty one is refused before anything is sent, and a refused sign-in shows its reason. */
    fun login(email: String, password: String) {
        val app = getApplication<Application>()
        when {
            // The email is checked before the password, so with both blank only the email error
            // goes out. The email is trimmed before sign-in, but the password is sent as typed.
            email.isBlank() -> events.tryEmit(ErrorEvent(app.getString(R.string.pmc_error_check_email)))
            password.isBlank() -> events.tryEmit(ErrorEvent(app.getString(R.string.pmc_error_check_password)))
            else -> viewModelScope.launch { (connector.signIn(email.trim(), password) as? AuthFailed)?.let { events.emit(ErrorEvent(it.message)) } }
        }
    }

    fun startLogin() {
        // Setting a FlowResult makes isLoggedIn emit true, and resetLogin turns it back to false.
        _loginStateFlow.value = FlowResult()
    }

    fun resetLogin() {
        _loginStateFlow.value = FormState
    }
}
