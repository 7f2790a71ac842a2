package unnamed

typealias ClearStateRequest = androidx.credentials.ClearCredentialStateRequest
