/*
 * Maps group indexes and anchors to positions in a flat group array and a slot array. Anchors
 * resolve through anchorIndex. A group's first slot is read from the last of its GROUP_FIELDS ints
 * through slotIndex. Addresses equal indexes, so no gap is skipped.
 */
package unnamed

/**
 * Writes a slot table (Compose keeps its writer internal): [groups] holds [GROUP_FIELDS] ints per
 * group, the last one being the index of the group's first slot in [slots].
 */
class SlotTableWriter(@JvmField var groups: IntArray, @JvmField var slots: Array<Any?>) {
    /**
     * Counts whole groups only; 23 ints give 4 groups.
     */
    private val groupCount: Int get() = groups.size / GROUP_FIELDS

    /**
     * A negative location counts back from the end, so with 10 groups -3 resolves to 7.
     */
    fun anchorIndex(anchor: SlotAnchor): Int = if (anchor.location < 0) groupCount + anchor.location else anchor.location

    /** The storage address of the group at [index]. */
    fun groupAddress(index: Int): Int = index

    /** The first slot of the group at [address]; past the last group, the end of the slots. */
    fun slotIndex(groups: IntArray, address: Int): Int =
        if (address >= groups.size / GROUP_FIELDS) slots.size else groups[address * GROUP_FIELDS + GROUP_FIELDS - 1]

    /** Where the group's data starts: its first slot. */
    fun dataIndex(groups: IntArray, address: Int): Int = slotIndex(groups, address)

    /** The storage address of the slot at [index]. */
    fun dataAddress(index: Int): Int = index

    companion object {
        /**
         * Five ints per group, so slotIndex of group 2 reads groups[14].
         */
        const val GROUP_FIELDS = 5
    }
}
