package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * The members of kotlin-reflect's lazy Java class scope that its nested-class and accessor lambdas
 * read (private in the library, so handed in here): the class's nested, generated and enum entry
 * names, and its method lookups.
 */
class JavaMemberScopeRef(
    val ownerDescriptor: ClassDescriptor,
    val jClass: JavaClass,
    val nestedClassIndex: () -> Set<Name>,
    val generatedNestedClassNames: () -> Set<Name>,
    val enumEntryIndex: () -> Map<Name, JavaField>,
    val enumMemberNames: () -> Set<Name>,
    val searchMethodsByName: (Name) -> Collection<SimpleFunctionDescriptor>,
    val searchMethodsInSupertypes: (Name) -> Collection<SimpleFunctionDescriptor>,
)
