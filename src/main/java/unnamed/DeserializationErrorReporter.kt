package unnamed

import java.util.ArrayList

/** Told about what Kotlin metadata can't resolve (kotlin-reflect's error reporter). */
interface DeserializationErrorReporter {
    fun reportIncompleteHierarchy(descriptor: ClassDescriptorRef?, unresolvedSuperClasses: ArrayList<*>)

    fun reportCannotInferVisibility(descriptor: MemberDescriptorRef?)
}
