package unnamed

/** The SDK's session state, new at start. */
class ControllerState
