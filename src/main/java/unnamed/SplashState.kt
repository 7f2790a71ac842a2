package unnamed

/** What the splash does next (DispatchLambda kind 13, through SplashStateMappings). */
enum class SplashState { LOADING, READY, TIMEOUT, ERROR, LAUNCH }
