package unnamed

typealias MemberDescriptorRef = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
