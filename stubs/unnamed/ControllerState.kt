package unnamed

// Stand-in for the account SDK: its session state, new at start.
class ControllerState
