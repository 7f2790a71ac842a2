/*
 * encode and decode must be inverses, so that a list survives being stored and read back.
 */
package unnamed

/** Stores a list in one database column and reads it back. */
interface ListColumnAdapter {
  fun encode(value: List<*>): Any

  fun decode(databaseValue: String): Any
}
