package unnamed

/** The members of kotlin.Cloneable (its clone function), computed with [storageManager]. */
class CloneableMemberScope(val storageManager: ComputationStorage, val owner: SyntheticClassDescriptor)
