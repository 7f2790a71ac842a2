/*
 * Names the function type that maps one untyped value to another.
 */
package unnamed

typealias ValueConverter = (Any?) -> Any?
