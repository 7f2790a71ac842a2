/*
 * A selectable state that is neither preferred nor secondary, open for subclasses to override.
 */
package unnamed

open class DefaultSelectableState : SelectableState {
    override val isPreferred = false
    override val isSecondary = false
}
