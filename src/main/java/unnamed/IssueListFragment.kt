package unnamed

/** A kiosk list screen of issues, filled with the items it is given (ResultHandler kind 10). */
abstract class IssueListFragment : BaseIssueListFragment(), ItemsScreen
