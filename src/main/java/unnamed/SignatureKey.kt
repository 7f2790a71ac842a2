package unnamed

typealias SignatureKey = kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
