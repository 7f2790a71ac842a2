/*
 * Writes a point as JSON fields x and y, each through the nullable double adapter. It reads them
 * back by field position and builds a FocusPoint from whatever values were seen.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableDoubleAdapter

object PointAdapter2 : Adapter<Point> {

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Point
    ) {
        writer.name("x")
        NullableDoubleAdapter
            .toJson(
                writer,
                customScalarAdapters,
                value.x
            )
        writer.name("y")
        NullableDoubleAdapter
            .toJson(
                writer,
                customScalarAdapters,
                value.y
            )
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Point {
        var x: Double? = null
        var y: Double? = null
        while (true) {
            // selectName gives the position of the next name within FIELDS, so the branch numbers
            // depend on the list's order; any other result ends the loop.
            when (
                reader.selectName(
                    FIELDS
                )
            ) {
                0 -> {
                    x =
                        NullableDoubleAdapter
                            .fromJson(
                                reader,
                                customScalarAdapters
                            )
                }

                1 -> {
                    y =
                        NullableDoubleAdapter
                            .fromJson(
                                reader,
                                customScalarAdapters
                            )
                }

                else -> {
                    // A field absent from the input leaves x or y null rather than failing; for
                    // example, an object holding only x yields FocusPoint(x, null).
                    return FocusPoint(
                        x,
                        y
                    )
                }
            }
        }
    }

    /**
     * Index 0 must stay x and index 1 must stay y to match the branches in fromJson.
     */
    val FIELDS: List<String> =
        listOf(
            "x",
            "y"
        )
}
