package unnamed

typealias Entitlement = Entitlements
