/*
 * Reading any of the four values before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package unnamed

/** Mediarithmics credentials, set one by one before the client's configuration is built. */
class MediarithmicsConfig {
    lateinit var appId: String
    lateinit var keyId: String
    lateinit var secretKey: String
    lateinit var datamartId: String
}
