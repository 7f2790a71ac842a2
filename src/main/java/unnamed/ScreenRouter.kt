package unnamed

/** Takes the user to one of the app's screens. */
class ScreenRouter
