package unnamed

typealias OutcomeFailure = ResultChecks.Failure
