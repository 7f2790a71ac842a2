/*
 * True only when the string is non-null and has a non-whitespace character.
 */
package unnamed

fun String?.hasText(): Boolean = !isNullOrBlank()
