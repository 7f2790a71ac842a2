/*
 * Wraps one ItemAction; action sinks receive lists of these entries.
 */
package unnamed

class ActionEntry(val action: ItemAction)
