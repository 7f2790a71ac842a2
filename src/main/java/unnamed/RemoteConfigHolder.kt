/*
 * Lazily builds remote config values for the keys "discount" and "discount_" on first access.
 */
package unnamed

import kotlin.lazy

class RemoteConfigHolder(private val remoteConfig: RemoteConfig) {
    val primaryValue by lazy { RemoteConfigValue(remoteConfig, "discount") }

    public val secondaryValue by  lazy {  RemoteConfigValue(remoteConfig, "discount_") }
}
