package unnamed

typealias ClearCredentialResultCallback = androidx.credentials.CredentialManagerCallback<Void?, androidx.credentials.exceptions.ClearCredentialException>
