package unnamed

typealias CredentialResultCallback = androidx.credentials.CredentialManagerCallback<*, *>
