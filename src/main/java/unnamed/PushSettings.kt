package unnamed

/** Whether the user wants push notifications. */
class PushSettings
