package unnamed

typealias TypeParameterProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter
