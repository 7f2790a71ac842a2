package unnamed

/** A Java package as the class finder sees it. */
class JavaPackageModel(val fqName: QualifiedName)
