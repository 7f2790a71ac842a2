package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Takes the account SDK's auth events into the app: a sign-in sets the session. */
class AuthEventHandler(val accountSource: AccountSource, val connector: AuthConnector) {

    fun start(scope: CoroutineScope) {
        scope.launch { (connector as DefaultAuthConnector).events.collect(MultiSinkCollector(8, this@AuthEventHandler)) }
    }

    companion object {
        fun onAuthenticated(handler: AuthEventHandler, user: User, previous: AccountItem?, signup: Boolean, source: String) {
            Logger.d("signed ${if (signup) "up" else "in"} through $source, replacing ${previous?.info?.accountName}")
            (handler.connector as DefaultAuthConnector).setSession(UserInfoState(true, user))
        }
    }
}
