package unnamed

/** A position in a slot table that follows its group when groups move (negative: from the end). */
class SlotAnchor(var location: Int)
