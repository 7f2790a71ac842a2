/*
 * Has no members; it serves only as a type.
 */
package unnamed

interface BookmarkApi
