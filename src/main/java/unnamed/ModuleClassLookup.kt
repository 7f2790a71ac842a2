/*
 * Exposes as a static method the Kotlin reflection lookup that finds a non-generic class by its
 * ClassId across a module and its dependencies.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * Holds no state, so the result depends only on the three arguments.
 */
object ModuleClassLookup {
    /** The class [classId] from the module or its dependencies; a not-found class stands in when absent. */
    @JvmStatic
    fun findClassAcrossModuleDependencies(module: ModuleDescriptor, classId: ClassId, notFound: NotFoundClasses): ClassDescriptor =
        FindClassInModuleKt.findNonGenericClassAcrossDependencies(module, classId, notFound)
}
