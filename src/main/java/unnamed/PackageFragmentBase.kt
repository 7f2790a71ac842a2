package unnamed

/** The part of a package that one module declares (kotlin-reflect's package fragment). */
abstract class PackageFragmentBase(val module: ModuleInfo, val fqName: QualifiedName) {
    abstract val visibility: VisibilityKind
}
