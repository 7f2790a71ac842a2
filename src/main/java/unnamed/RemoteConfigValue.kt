/*
 * Exposes one remote setting's string through a property typed Any?.
 */
package unnamed

/** The remote setting [key], read each time. */
class RemoteConfigValue(private val remoteConfig: RemoteConfig, private val key: String) {
    val value: Any? get() = remoteConfig.getString(key)
}
