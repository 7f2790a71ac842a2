/*
 * Records the owning module and the fully qualified package name; subclasses supply the fragment's
 * visibility.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

/** The part of a package that one module declares (kotlin-reflect's package fragment). */
abstract class PackageFragmentBase(val module: ModuleDescriptor, val fqName: FqName) {
    abstract val visibility: Visibility
}
