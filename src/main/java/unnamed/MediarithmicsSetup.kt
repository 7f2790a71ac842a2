package unnamed

/** The Mediarithmics tracking setup; without keys, [config] is null and nothing is tracked. */
class MediarithmicsSetup(val config: MediarithmicsConfig?) {
    /** The credentials as the consent manager takes them: app id, key id, secret key, datamart id. */
    val mediarithmicsConfig: Tuple4<String, String, String, String>?
        get() = config?.let { Tuple4(it.appId, it.keyId, it.secretKey, it.datamartId) }
}
