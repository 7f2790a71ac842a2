package unnamed

typealias NullChecks = ProvisionChecks
