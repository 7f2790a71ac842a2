/*
 * Reads and writes a Point as the JSON fields x and y through Apollo's nullable double adapter;
 * parsing always yields a FocusPoint.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableDoubleAdapter

object PointAdapter : Adapter<Point> {
  val fieldNames = listOf("x", "y")

  /**
   * Fields may arrive in any order, and an absent field stays null. The loop ends on the first
   * selectName result other than 0 or 1, so {"y":2.0,"x":1.0} gives FocusPoint(x = 1.0, y = 2.0).
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Point {
    var x:Double? = null

    var y:Double? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> x = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

        1 -> y = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

        else -> return FocusPoint(x = x, y = y)
      }
    }
  }

  /**
   * Both names are always written, x first and then y, even when a coordinate is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Point) {
    writer.name("x")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.x)

    writer.name("y")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.y)
  }
}
