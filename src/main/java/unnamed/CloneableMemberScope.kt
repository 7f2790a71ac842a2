package unnamed

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** The members of kotlin.Cloneable (its clone function), computed with [storageManager]. */
class CloneableMemberScope(val storageManager: StorageManager, val owner: SyntheticClassDescriptor)
