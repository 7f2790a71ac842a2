package unnamed

/** The members of a Java package fragment. */
class JavaPackageMemberScope(val ownerPackage: JavaPackageFragment)
