package unnamed

object PointAdapter : ValueAdapter<Point> {
  val fieldNames = listOf("x", "y")

  override fun fromJson(reader: ResponseReader, customScalarAdapters: ScalarAdapterRegistry): Point {
    var x:Double? = null

    var y:Double? = null

    while (true) {
      // selectName returns the index into fieldNames. Any other result ends the object.
      when (reader.selectName(fieldNames)) {
        0 -> x = BuiltInAdapters.nullableDouble.fromJson(reader, customScalarAdapters)

        1 -> y = BuiltInAdapters.nullableDouble.fromJson(reader, customScalarAdapters)

        else -> return Point(x = x, y = y)
      }
    }
  }

  override fun toJson(writer: ResponseWriter, customScalarAdapters: ScalarAdapterRegistry, value: Point) {
    // Both fields are always written, nulls included, in x then y order.
    writer.name("x")
    BuiltInAdapters.nullableDouble.toJson(writer, customScalarAdapters, value.x)

    writer.name("y")
    BuiltInAdapters.nullableDouble.toJson(writer, customScalarAdapters, value.y)
  }
}
