package unnamed

import com.facebook.AccessToken
import java.util.concurrent.atomic.AtomicBoolean

/** The end of Facebook's token refresh batch (private in the SDK): the old token, the answers, the refresh flag. */
class TokenRefreshCallback(
    val accessToken: AccessToken,
    val refreshResult: RefreshResult,
    val permissionsCallSucceeded: AtomicBoolean,
    val permissions: Set<String>,
    val declinedPermissions: Set<String>,
    val expiredPermissions: Set<String>,
    val refreshInProgress: AtomicBoolean,
)
