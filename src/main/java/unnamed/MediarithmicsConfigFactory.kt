/*
 * Wraps two remote config keys as values, one for the key id and one for the secret key.
 */
package unnamed

/** The Mediarithmics keys, from the remote settings. */
class MediarithmicsConfigFactory(remoteConfig: RemoteConfig) {
    val keyId = RemoteConfigValue(remoteConfig, "mediarithmics_key_id")
    val secretKey = RemoteConfigValue(remoteConfig, "mediarithmics_secret_key")
}
