package unnamed

/** The column adapters of the table [kind] (6 NewsToTag, 7 RelatedNewsLink, 8 Video). */
class GenericTableAdapter(val codec: JsonColumnCodec, val kind: Int)
