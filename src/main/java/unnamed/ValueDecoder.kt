package unnamed

typealias ValueDecoder = kotlinx.serialization.encoding.Decoder
