package unnamed

/** The app's access to Credential Manager. */
interface CredentialManagerApi
