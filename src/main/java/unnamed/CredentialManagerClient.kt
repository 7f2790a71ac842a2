package unnamed

import android.content.Context

/** Credential Manager for [context]: its requests go to the best provider on the device. */
class CredentialManagerClient(val context: Context) : CredentialManagerApi
