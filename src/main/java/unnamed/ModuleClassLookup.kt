package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt

object ModuleClassLookup {
    /** The class [classId] from the module or its dependencies; a not-found class stands in when absent. */
    @JvmStatic
    fun findClassAcrossModuleDependencies(module: ModuleDescriptor, classId: ClassId, notFound: MissingClasses): ClassDescriptor =
        FindClassInModuleKt.findNonGenericClassAcrossDependencies(module, classId, notFound)
}
