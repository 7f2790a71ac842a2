package unnamed

/** The part of a Java package that lazy resolution reads. */
class JavaPackageFragment(val context: JavaResolverContext, val model: JavaPackageModel) {
    val fqName: QualifiedName get() = model.fqName
}
