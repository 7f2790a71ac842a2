package unnamed

/** What the user's subscription gives access to. */
data class Entitlements(val paidContent: Boolean) {
    fun hasUserAccess(type: ContentType): Boolean = type != ContentType.PAID_CONTENT || paidContent

    fun hasAccess(type: ContentType): Boolean = hasUserAccess(type)

    companion object {
        val NONE = Entitlements(false)
    }
}
