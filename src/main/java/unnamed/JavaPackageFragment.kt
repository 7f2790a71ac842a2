/*
 * Pairs a resolver context with a package model; fqName is read from the model on each access.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

/** The part of a Java package that lazy resolution reads. */
class JavaPackageFragment(val context: JavaResolverContext, val model: JavaPackageModel) {
    val fqName: FqName get() = model.fqName
}
