/*
 * Holds a private RemoteConfig reference, its only state.
 */
package unnamed

class ConfigObserver(private val remoteConfig: RemoteConfig)
