/*
 * Two callbacks: one for a class hierarchy with missing supertypes, one for a member of unknown
 * visibility.
 */
package unnamed

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/** Told about what Kotlin metadata can't resolve (kotlin-reflect's error reporter). */
interface DeserializationErrorReporter {
    /**
     * unresolvedSuperClasses lists the supertypes that failed to resolve; the class itself may be
     * null.
     */
    fun reportIncompleteHierarchy(descriptor: ClassDescriptor?, unresolvedSuperClasses: ArrayList<*>)

    fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor?)
}
