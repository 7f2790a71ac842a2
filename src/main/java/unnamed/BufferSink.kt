package unnamed

typealias BufferSink = okio.BufferedSink
