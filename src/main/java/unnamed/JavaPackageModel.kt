package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

/** A Java package as the class finder sees it. */
class JavaPackageModel(val fqName: FqName)
