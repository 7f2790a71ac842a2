package unnamed

/** The operations of a fragment transition effect, applied to their container once it ends (internal in AndroidX). */
class TransitionEffectInfos(val transitionInfos: List<FragmentOperation>)
