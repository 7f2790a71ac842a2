package unnamed

// Stand-in for the account SDK: what its setup runs within.
object SdkScope
