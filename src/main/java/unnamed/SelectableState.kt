/*
 * Two flags that let callers tell a preferred or a secondary state from the others.
 */
package unnamed

/** A state among several, preferred, secondary or the default one. */
interface SelectableState {
    val isPreferred: Boolean
    val isSecondary: Boolean
}
