package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/** A Java class resolved lazily, inside [containingDeclaration]; [outerClass] holds it when nested. */
class LazyJavaClass(
    val context: JavaResolverContext,
    val containingDeclaration: Any?,
    val jClass: Any?,
    val outerClass: ClassDescriptor?,
)
