package unnamed

import android.app.Activity
import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

// Stand-in for the account SDK: login with the brand's own account. It signs in the account given
// against the account API and reports the outcome as an auth event, as it does Facebook login's outcome.
class DefaultConnector(val connectorContext: ConnectorContext) : Connector, FacebookCallback<LoginResult> {
    val dependencies = ConnectorDependencies()
    val events = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 8)
    private val api get() = connectorContext.connectorApi

    suspend fun signIn(email: String, password: String): AuthEvent {
        val event = try {
            val data = withContext(Dispatchers.IO) {
                api.graphClient.execute("SignIn", mapOf("email" to email, "password" to password)).getJSONObject("signIn")
            }
            api.store.email = email
            api.store.accessToken = data.getString("token")
            LoginSucceeded(User.fromJson(data.getJSONObject("user")), "email")
        } catch (e: Exception) {
            AuthFailed(e.message)
        }
        events.emit(event)
        return event
    }

    // The sign-in service that takes a Facebook token for the account's session is not here.
    override fun onSuccess(result: LoginResult) {
        events.tryEmit(AuthFailed("Facebook sign-in is not linked to an account here."))
    }

    override fun onCancel() {
        events.tryEmit(AuthCancelled)
    }

    override fun onError(error: FacebookException) {
        events.tryEmit(AuthFailed(error.message))
    }

    // A null session signs the user out.
    fun setSession(session: UserInfoState?) {
        if (session == null) {
            api.store.accessToken = null
            api.store.email = null
        }
        api.store.userInfo.value = session ?: UserInfoState(false)
    }

    fun onSuccess(activity: Activity, message: String) = finish(activity, Activity.RESULT_OK, message)

    fun onFailure(activity: Activity, message: String) {
        events.tryEmit(AuthFailed(message))
        finish(activity, Activity.RESULT_CANCELED, message)
    }

    private fun finish(activity: Activity, result: Int, message: String) {
        activity.setResult(result, Intent().putExtra("message", message))
        activity.finish()
    }
}
