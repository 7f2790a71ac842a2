/*
 * Keeps a private RemoteConfig reference and declares no members of its own.
 */
package unnamed

class RemoteConfigFetcher(private val remoteConfig: RemoteConfig)
