/*
 * Declares one method that makes a BaseViewModel from a class.
 */
package unnamed

/** Makes a view model of the given class. */
interface ModelFactory {
    fun create(modelClass: Class<*>): BaseViewModel
}
