package unnamed

typealias SerialDescriptorBuilders = SharedUtils
