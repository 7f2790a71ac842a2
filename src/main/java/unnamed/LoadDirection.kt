/*
 * Says whether a page load adds items before the loaded ones or after them.
 */
package unnamed

enum class LoadDirection { PREPEND, APPEND }
