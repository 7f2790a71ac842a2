/*
 * Implementers receive each FragmentOperation whose container changes must be applied to it.
 */
package unnamed

/** The fragment effects controller's step that applies a finished operation to its container (internal in AndroidX). */
interface OperationApplier {
    fun applyContainerChangesToOperation(operation: FragmentOperation)
}
