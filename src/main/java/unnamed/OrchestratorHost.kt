/*
 * Gives the orchestrator as Any, so callers cast it to the type they need.
 */
package unnamed

/** An activity that holds a UI orchestrator. */
interface OrchestratorHost {
    fun orchestrator(): Any
}
