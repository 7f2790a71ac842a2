/*
 * Two icon states: an arrow and an X.
 */
package unnamed

enum class IconState { ARROW, X }
