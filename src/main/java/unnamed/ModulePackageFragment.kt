package unnamed

class ModulePackageFragment(module: ModuleInfo, fqName: QualifiedName, kind: Int) : PackageFragmentBase(module, fqName) {
    /**
     * Every fragment has KnownVisibilities.DEFAULT, whatever the kind.
     */
    override val visibility: VisibilityKind
        get() = KnownVisibilities.DEFAULT
}
