/*
 * Pairs a non-null key of any type with an index passed to ItemBase.
 */
package unnamed

internal class KeyedValue<Key : Any>(
  index: Int,
  override val key: Key,
  needsKey: Boolean,
) : ItemBase(index)
