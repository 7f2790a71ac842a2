package unnamed

/** A call that came back with a response (as opposed to ResultHolder.Failure). */
typealias CompleteFetchResult = ResultHolder.Success<*>
