package unnamed

typealias ListRow = ListItem
