package unnamed

/** The fields of the Url fragment: the page's path and its full address. */
object UrlSelections {
    @JvmField
    val selections: List<Selection> = listOf(
        FieldSelection("path", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("url", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
    )
}
