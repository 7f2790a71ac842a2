package unnamed

typealias IssueItem = IssueListItem
