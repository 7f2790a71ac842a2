package unnamed

object PointAdapter2 : GraphQlAdapter<Point> {

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Point
    ) {
        // Both keys are always written, even when a coordinate is null.
        writer.name("x")
        Adapters.NullableDoubleAdapter
            .write(
                writer,
                customScalarAdapters,
                value.x
            )
        writer.name("y")
        Adapters.NullableDoubleAdapter
            .write(
                writer,
                customScalarAdapters,
                value.y
            )
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Point {
        var x: Double? = null
        var y: Double? = null
        // Both coordinates are optional. A missing key leaves the value null, and a repeated key
        // overwrites the earlier one.
        while (true) {
            // Any result other than 0 or 1 ends the object and builds the Point.
            when (
                reader.selectName(
                    FIELDS
                )
            ) {
                0 -> {
                    x =
                        Adapters.NullableDoubleAdapter
                            .read(
                                reader,
                                customScalarAdapters
                            )
                }

                1 -> {
                    y =
                        Adapters.NullableDoubleAdapter
                            .read(
                                reader,
                                customScalarAdapters
                            )
                }

                else -> {
                    return Point(
                        x,
                        y
                    )
                }
            }
        }
    }

    /**
     * read() depends on this order, with x at position 0 and y at position 1.
     */
    val FIELDS: List<String> =
        listOf(
            "x",
            "y"
        )
}
