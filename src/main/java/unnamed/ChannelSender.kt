package unnamed

typealias ChannelSender = kotlinx.coroutines.channels.SendChannel<Any?>
