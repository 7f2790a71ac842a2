/*
 * start collects the connector's event flow in the given scope, handing each event to a
 * MultiSinkCollector bound to this handler; onAuthenticated is the static step that applies a
 * sign-in across the app.
 */
package unnamed

import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.bliss.account.pmc.worker.SyncBookmarkScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes the account SDK's auth events into the app: a sign-in sets the session, the trackers' user,
 * the API token the app's requests carry, and queues the bookmark sync.
 */
class AuthEventHandler(val accountSource: AccountSource, val connector: Connector) {

    fun start(scope: CoroutineScope) {
        // connector must be a DefaultConnector; the collection runs until scope is cancelled.
        scope.launch { (connector as DefaultConnector).events.collect(MultiSinkCollector(8, this@AuthEventHandler)) }
    }

    companion object {
        fun onAuthenticated(handler: AuthEventHandler, user: User, previous: AccountItem?, signup: Boolean, source: String) {
            // Logs sign-up or sign-in with its source and the replaced account's name, "null" when
            // there was none.
            Logger.d("signed ${if (signup) "up" else "in"} through $source, replacing ${previous?.info?.accountName}")
            val connector = handler.connector as DefaultConnector
            (connector.dependencies.analytics as AnalyticsManager).updateUserLogin(user.id, user.id, user.firstName, true)
            val context = connector.connectorContext.context.applicationContext
            (context as AvengersApplication).component.networkFactory.token = connector.connectorContext.connectorApi.store.accessToken
            (handler.connector as DefaultConnector).setSession(UserInfoState(true, user))
            // Queued last, after the token and session are set.
            SyncBookmarkScheduler.enqueue(context)
        }
    }
}
