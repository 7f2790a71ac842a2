package unnamed

/** Back to the previous step. */
object PreviousStep
