/*
 * Reads and writes DescriptionData as a JSON object with one nullable "description" field, and
 * hands the string to NullableStringAdapter in both directions.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DescriptionAdapter : Adapter<DescriptionData> {
    val responseNames = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionData {
        var description: String? = null
        // The loop runs only while selectName returns 0, the index of "description". So a missing
        // field leaves description null, and a repeated one keeps the last value.
        while (reader.selectName(responseNames) == 0) {
            description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return DescriptionData(description)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DescriptionData
    ) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
