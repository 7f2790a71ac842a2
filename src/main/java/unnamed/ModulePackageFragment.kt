/*
 * A package fragment for the given module and qualified name whose visibility is always
 * KnownVisibilities.DEFAULT.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

class ModulePackageFragment(module: ModuleDescriptor, fqName: FqName, kind: Int) : PackageFragmentBase(module, fqName) {
    override val visibility: Visibility
        get() = KnownVisibilities.DEFAULT
}
