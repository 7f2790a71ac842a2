package unnamed

/** Receiver of a periodic emit block. */
interface EmitTarget
