package unnamed

/** The rights a subscription gives. */
class Subscription(types: Set<ContentType>) : Entitlement(types)
