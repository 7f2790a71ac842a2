/*
 * Implemented by whatever performs the deletion of the given issue item.
 */
package unnamed

/** Deletes a bought issue's download once the user confirmed. */
interface PurchaseCallback {
    fun deleteMag(mag: IssueListItem)
}
