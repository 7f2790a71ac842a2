/*
 * Decides an issue's access state from the issue and the purchased product ids.
 */
package unnamed

/** What the user may do with an issue. */
enum class UserRightsState {
    /** Free issue: anyone reads it. */
    Free,
    /** Bought in the store. */
    Purchased,
    /** Neither: it has to be bought first. */
    Locked;

    val canRead: Boolean get() = this != Locked

    companion object {
        /** A free issue is Free, a bought one Purchased, any other Locked. */
        fun of(issue: Issue, purchasedProductIds: Collection<String>): UserRightsState = when {
            // isFree is checked first, so a free issue that was also bought is Free. A null
            // storeProductId is never Purchased, whatever the collection holds.
            issue.isFree -> Free
            issue.storeProductId != null && issue.storeProductId in purchasedProductIds -> Purchased
            else -> Locked
        }
    }
}
