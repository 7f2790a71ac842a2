package unnamed

/** The single text that ParcelCreator(0) reads back: a login flow's result. */
typealias SimpleText = FlowResult
