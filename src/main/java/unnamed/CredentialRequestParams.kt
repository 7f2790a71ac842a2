package unnamed

import android.content.ComponentName

/**
 * Parameters of a credential request.
 *
 * @throws IllegalArgumentException If [credentialOptions] is empty
 */
class CredentialRequestParams(
    val credentialOptions: List<*>,
    val origin: String?,
    val isUiPreferred: Boolean,
    val componentName: ComponentName?,
    val isImmediateOnly: Boolean
) {
    /**
     * Only the list is checked; a null origin or componentName is accepted.
     */
    init {
        require(credentialOptions.isNotEmpty()) { "credentialOptions should not be empty" }
    }
}
