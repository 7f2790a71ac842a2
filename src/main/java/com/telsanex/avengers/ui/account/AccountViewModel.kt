/*
 * Exposes the account SDK's DefaultConnector user and performs sign-out. user maps the connector
 * store's userInfo, and init fills in a missing user by running the Me query with the stored
 * access token. logout runs its steps inside a flow, and MultiSinkCollector receives LoadPending,
 * then LoadSuccess or LoadFailure.
 */
package com.telsanex.avengers.ui.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.bliss.account.pmc.worker.ResetLocalBookmarks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsManager
import unnamed.CredentialSignOut
import unnamed.DefaultConnector
import unnamed.EmptyState
import unnamed.LoadFailure
import unnamed.LoadPending
import unnamed.LoadSuccess
import unnamed.MultiSinkCollector
import unnamed.PmcSdk
import unnamed.ScreenState
import unnamed.User
import unnamed.UserInfoState

/**
 * The signed-in account: its user, and signing out, which ends the session, clears the trackers'
 * user, drops the API token, clears the credential state and resets the local bookmarks; [state] follows the sign-out.
 */
class AccountViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * first() throws if no DefaultConnector is registered.
     */
    private val connector = PmcSdk.instance.config.connectors.filterIsInstance<DefaultConnector>().first()
    /**
     * asLiveData collects userInfo only while the LiveData has an active observer.
     */
    val user: LiveData<User?> = connector.connectorContext.connectorApi.store.userInfo.map { it.user }.asLiveData()
    /**
     * Holds EmptyState until the first logout.
     */
    val state = MutableStateFlow<ScreenState>(EmptyState.instance)

    init {
        // A session kept from an earlier start has its token only: the user is read from the account API.
        val api = connector.connectorContext.connectorApi
        // The query runs only for a logged-in state with no user, and a failed call leaves the
        // session unchanged.
        if (api.store.userInfo.value.let { it.isLoggedIn && it.user == null }) viewModelScope.launch {
            // Runs on IO, and the "me" object of the JSON result becomes the session's user.
            runCatching { withContext(Dispatchers.IO) { api.graphClient.execute("Me", emptyMap(), api.store.accessToken) } }
                .onSuccess { connector.setSession(UserInfoState(true, User.fromJson(it.getJSONObject("me")))) }
        }
    }

    fun logout() {
        viewModelScope.launch {
            flow {
                // LoadPending goes out before any step runs, so observers can show progress.
                emit(LoadPending)
                connector.setSession(null)
                (connector.dependencies.analytics as AnalyticsManager).updateUserLogin(null, null, null, false)
                // Clearing the token removes the authorisation the network factory adds to API
                // calls.
                getApplication<AvengersApplication>().component.networkFactory.token = null
                // The credential state is cleared beside the rest: the provider answers in its own time.
                viewModelScope.launch { CredentialSignOut(getApplication()).clear() }
                // The reset is only queued: it runs later, on WorkManager's schedule, after
                // LoadSuccess.
                WorkManager.getInstance(getApplication()).enqueue(OneTimeWorkRequest.from(ResetLocalBookmarks::class.java))
                // Reached only if every step above returned; otherwise the catch turns the
                // exception into LoadFailure(0, message), and the later steps are skipped.
                emit(LoadSuccess)
            }.catch { emit(LoadFailure(0, it.message)) }.collect(MultiSinkCollector(22, this@AccountViewModel))
        }
    }
}
