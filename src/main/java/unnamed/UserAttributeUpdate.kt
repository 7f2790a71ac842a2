package unnamed

/** A change to the user's attributes: one Batch attribute and one default user property. */
class UserAttributeUpdate(val batchAttribute: BatchAttribute? = null, val userProperty: UserProperty? = null)
