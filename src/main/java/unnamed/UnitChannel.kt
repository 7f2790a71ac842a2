package unnamed

typealias UnitChannel = kotlinx.coroutines.channels.Channel<Unit>
