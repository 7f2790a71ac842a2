package unnamed

/** App-wide events, posted by one part and read by others. */
class AppEventBus
