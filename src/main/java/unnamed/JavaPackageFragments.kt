package unnamed

/** Makes the Java package fragments of one resolver context. */
class JavaPackageFragments(val context: JavaResolverContext)
