package unnamed

/** Gives the video player's ids from the remote [config]. */
class PlayerIdsProvider(val config: RemoteConfig)
