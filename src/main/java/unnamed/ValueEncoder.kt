package unnamed

typealias ValueEncoder = kotlinx.serialization.encoding.Encoder
