package unnamed

typealias IssueItemDiff = IssueDiffCallback
