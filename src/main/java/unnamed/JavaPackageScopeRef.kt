package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion

/** The parts of kotlin-reflect's lazy Java package scope that its class lookup reads (private in the library). */
class JavaPackageScopeRef(val ownerDescriptor: PackageFragmentDescriptor, val metadataVersion: MetadataVersion)
