package unnamed

/** One category of the news home's list, as a categories update carries it. */
typealias MyPayloadData = com.telsanex.data.model.news.Category
