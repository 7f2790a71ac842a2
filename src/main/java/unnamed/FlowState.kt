package unnamed

/** A state a flow emits; [EmptyFlowState] when there is none. */
interface FlowState
