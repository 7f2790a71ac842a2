package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.Name

/** A class looked up in a Java package: its name, and its Java class when already known. */
class FindClassRequest(val name: Name, val javaClass: JavaClass?)
