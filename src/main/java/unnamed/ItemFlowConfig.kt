package unnamed

import kotlin.time.Duration

/** How often a timed item block runs. */
class ItemFlowConfig(val interval: Duration)
