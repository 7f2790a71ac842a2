/*
 * Converts an item fragment between Apollo JSON and ContentListData.Item. fromJson reads fields by
 * name, in any order, until selectName returns an index outside 0..2, and then builds the item.
 * toJson writes id, title and format in that fixed order.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads and writes the item fragment's fields, in the order of FIELD_NAMES. */
object ItemFragmentAdapter : Adapter<ContentListData.Item> {
    val FIELD_NAMES = listOf("id", "title", "format")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentListData.Item {
        var id: String? = null
        var title: String? = null
        var format: String? = null
        while (true) {
            // Each pass reads one field, so field order in the JSON does not matter, and a
            // repeated field keeps its last value.
            when (reader.selectName(FIELD_NAMES)) {
                // id is required; if it never appears, checkNotNull throws IllegalStateException
                // with the message "id".
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // title and format may be null or absent; in either case they stay null.
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return ContentListData.Item(checkNotNull(id) { "id" }, title, format)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentListData.Item) {
        // There is no beginObject or endObject here, so the caller opens and closes the enclosing
        // object in both directions.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("format")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)
    }
}
