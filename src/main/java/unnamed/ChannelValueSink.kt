package unnamed

import kotlinx.coroutines.channels.SendChannel

/** A sink that sends the values into [channel]. */
class ChannelValueSink(val channel: SendChannel<Any>) : ValueSink
