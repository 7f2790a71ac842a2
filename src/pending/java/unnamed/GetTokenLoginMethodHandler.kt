package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import com.facebook.FacebookException

class GetTokenLoginMethodHandler : LoginMethodHandler {
    val methodName: String

    var serviceConnection: GetTokenClient? = null

    constructor(source: Parcel) : super(source) {
        methodName = "get_token"
    }

    constructor(loginClient: LoginFlowClient) : super(loginClient) {
        methodName = "get_token"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getNameForLogging(): String {
        return methodName
    }

    /**
     * Returns 1 when the token service will answer the request, 0 when the next handler
     * should be tried.
     */
    override fun startLogin(request: LoginRequest): Int {
        // Falls back to the application context when no activity is attached.
        var context: Context? = loginClient().activity()
        if (context == null) {
            context = SdkConfig.applicationContext()
        }
        val m = GetTokenClient(context, request)
        serviceConnection = m
        // The check and the set of running happen under the client's lock, so one client is never
        // bound twice.
        val started = synchronized(m) {
            if (m.running) {
                return@synchronized false
            }
            // If the protocol check itself throws, the failure is reported and binding is still
            // attempted.
            if (!CrashShield.isObjectCrashing(PlatformProtocol::class.java)) {
                try {
                    // No installed app supports the requested protocol version
                    if (PlatformProtocol.latestAvailableProtocolVersion(
                            PlatformProtocol.appInfoList,
                            intArrayOf(m.protocolVersion),
                        ).protocolVersion == -1
                    ) {
                        return@synchronized false
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(PlatformProtocol::class.java, e)
                }
            }
            val intent = PlatformProtocol.createPlatformServiceIntent(m.context)
            if (intent == null) {
                false
            } else {
                m.running = true
                m.context.bindService(intent, m, Context.BIND_AUTO_CREATE)
                true
            }
        }
        // Returning 0 lets the login client move on to the next handler.
        if (!started) {
            return 0
        }
        val loginClient = loginClient()
        val e = loginClient.progressListener
        if (e != null) {
            e.fragment.progressBar.visibility = View.VISIBLE
        }
        val responseHandler = GetTokenCallback(5, this, request)
        serviceConnection?.listener = responseHandler

        return 1
    }

    /**
     * Clears the listener and drops the client, so a late reply reaches no handler.
     */
    override fun cancel() {
        val connection = serviceConnection
        if (connection != null) {
            connection.running = false
            connection.listener = null
            serviceConnection = null
        }
    }

    fun handleResult(result: Bundle, request: LoginRequest) {
        val outcome: LoginOutcome = try {
            val accessToken = NativeLoginTokens.createAccessToken(result, request.applicationId)

            val expectedNonce = request.nonce
            val idToken = result.getString("com.facebook.platform.extra.ID_TOKEN")
            var token: IdToken? = null
            // An ID token is built only when both the token string and the expected nonce are
            // non-empty. Otherwise the outcome carries no ID token.
            if (!(idToken == null || idToken.isEmpty() || expectedNonce == null || expectedNonce.isEmpty())) {
                token = try {
                    IdToken(idToken, expectedNonce)
                } catch (ex: Exception) {
                    // Any failure while building the ID token becomes the error outcome below.
                    throw FacebookException(ex.message)
                }
            }

            LoginOutcome(request, LoginOutcomeCode.SUCCESS, accessToken, token, null, null)
        } catch (ex: FacebookException) {
            // A FacebookException from token creation becomes an error result for the pending
            // request instead of propagating.
            LoginOutcomes.createErrorResult(loginClient().pendingRequest, null, ex.message, null)
        }
        loginClient().completeAndValidate(outcome)
    }

    /**
     * Restores the handler from a parcel through the Parcel constructor.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTokenLoginMethodHandler> =
            object : Parcelable.Creator<GetTokenLoginMethodHandler> {
                override fun createFromParcel(source: Parcel): GetTokenLoginMethodHandler {
                    return GetTokenLoginMethodHandler(source)
                }

                override fun newArray(size: Int): Array<GetTokenLoginMethodHandler?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
