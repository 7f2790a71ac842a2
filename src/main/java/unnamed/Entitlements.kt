/*
 * The parent's set holds PAID_CONTENT only when paidContent is true; hasUserAccess lets every
 * other type through, so NONE still opens free content.
 */
package unnamed

/** What the user's subscription gives access to. */
data class Entitlements(val paidContent: Boolean) :
    Entitlement(if (paidContent) setOf(ContentType.PAID_CONTENT) else emptySet()) {
    fun hasUserAccess(type: ContentType): Boolean = type != ContentType.PAID_CONTENT || paidContent

    companion object {
        val NONE = Entitlements(false)
    }
}
