package unnamed

typealias NotificationChannel = kotlinx.coroutines.channels.Channel<Unit>
