/*
 * Access is set membership: hasAccess always answers as includes does.
 */
package unnamed

/** What the user's rights include. */
open class Entitlement(private val types: Set<ContentType>) {
    fun includes(type: ContentType) = type in types

    fun hasAccess(type: ContentType): Boolean = includes(type)
}
