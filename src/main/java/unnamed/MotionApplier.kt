package unnamed

/** The snap fling's approach animation (internal to Compose foundation): MixedCallbackAdapter.applyMotion. */
interface MotionApplier
