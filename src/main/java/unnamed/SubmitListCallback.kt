/*
 * Casts an untyped list to issue items and submits it; kind is not read.
 */
package unnamed

/** Hands a list of issues to [adapter]. */
class SubmitListCallback(val adapter: MagListAdapter, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: Any?) = adapter.submitList(list as List<IssueListItem>?)
}
