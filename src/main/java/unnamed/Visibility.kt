package unnamed

abstract class Visibility(private val name: String, val isPublic: Boolean) {

    /**
     * Returns 0 for the same instance, a rank difference when both ranks exist and differ, and
     * otherwise null.
     */
    open fun compareVisibility(visibility: Visibility): Int? {
        return if (visibility === this) {
            0
        } else {
            // Ranks come from the shared table; missing or equal ranks are not comparable.
            val thisRank = VisibilityRanks.map[this]
            val thatRank = VisibilityRanks.map[visibility]
            // Ranks 3 and 1 give 2; ranks 1 and 3 give -2.
            if (thisRank != null && thatRank != null && thisRank != thatRank) thisRank - thatRank else null
        }
    }

    open fun getName(): String = name

    open fun unwrap(): Visibility = this

    /**
     * Final, so subclasses change the printed form only by overriding getName.
     */
    final override fun toString(): String {
        return getName()
    }
}
