package unnamed

// kotlin-reflect's method name and descriptor.
typealias JvmMethodSignature = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature.Method
