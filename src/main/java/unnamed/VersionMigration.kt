/*
 * Orders migrations by major, then by minor, ignoring from and to: 2.1 against 2.3 gives -2, and
 * 3.0 against 2.9 gives 1.
 */
package unnamed

class VersionMigration(
  val major: Int,
  val minor: Int,
  val from: String,
  val to: String,
) : Comparable<VersionMigration> {
  override fun compareTo(other: VersionMigration): Int {
    val majDiff = major - other.major
    return if (majDiff == 0) {
      minor - other.minor
    } else majDiff
  }
}
