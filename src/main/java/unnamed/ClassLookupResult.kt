/*
 * Three lookup outcomes: Found carries a ClassDescriptor, while NotFound and SyntheticClass are
 * singletons without state.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/** What a package's Kotlin class lookup found: the class, a synthetic class (no descriptor), or nothing. */
sealed class ClassLookupResult {
    class Found(val descriptor: ClassDescriptor) : ClassLookupResult()

    object NotFound : ClassLookupResult()

    object SyntheticClass : ClassLookupResult()
}
