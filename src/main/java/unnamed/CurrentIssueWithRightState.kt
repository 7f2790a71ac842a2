/*
 * Pairs an Issue with a UserRightsState as one value.
 */
package unnamed

data class CurrentIssueWithRightState(
    val issueWithRight: Issue,
    val userRightsState: UserRightsState)
