/*
 * One shared CombinedState value that carries no fields of its own.
 */
package unnamed

object SkippedState : CombinedState
