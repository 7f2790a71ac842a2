package unnamed

typealias BaseListFragment = BaseIssueListFragment
