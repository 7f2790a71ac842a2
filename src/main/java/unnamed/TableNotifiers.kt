package unnamed

/** The tables each generated statement notifies, under the name the statements use. */
typealias TableNotifiers = QueryListeners
