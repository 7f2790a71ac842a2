package unnamed

typealias ProducerChannel = kotlinx.coroutines.channels.ProducerScope<Any?>
