/*
 * The one FlowState value meaning no state; as an object, it compares by identity.
 */
package unnamed

object EmptyFlowState : FlowState
