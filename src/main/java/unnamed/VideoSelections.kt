package unnamed

/** The fields of a video, on the Media fragment. */
object VideoSelections {
    @JvmField
    val selections: List<Selection> = listOf(
        FieldSelection("id", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("provider", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("title", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
    )
}
