package unnamed

/** A producer's state: the channel it sends to. */
class ChannelState(val channel: Any)
