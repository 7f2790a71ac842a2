package unnamed

typealias BufferedChannel = kotlinx.coroutines.channels.Channel<Any?>
