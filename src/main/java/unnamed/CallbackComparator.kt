/*
 * Orders AfterVersion callbacks by afterVersion, lowest first.
 */
package unnamed

import app.cash.sqldelight.db.AfterVersion

/** Orders migration callbacks by the version they run after. Only kind 19 (callbacks) is used. */
class CallbackComparator(private val kind: Int) : Comparator<Any?> {
  /**
   * An argument that is not an AfterVersion, null included, throws ClassCastException.
   */
  override fun compare(left: Any?, right: Any?): Int =
    (left as AfterVersion).afterVersion.compareTo((right as AfterVersion).afterVersion)
}
