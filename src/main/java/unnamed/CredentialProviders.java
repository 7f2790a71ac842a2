/*
 * Static helper that asks Credential Manager's provider factory for the device's best provider.
 */
package unnamed;

import android.content.Context;
import androidx.credentials.CredentialProvider;
import androidx.credentials.CredentialProviderFactory;

/** Finds the best credential provider on the device, through Credential Manager's own factory. */
public final class CredentialProviders {
    /**
     * Private constructor: the class is only a holder for the static method.
     */
    private CredentialProviders() {
    }

    public static CredentialProvider bestAvailableProvider(Context context) {
        // A new factory is built on every call, so nothing is cached between calls.
        return new CredentialProviderFactory(context).getBestAvailableProvider(true);
    }
}
