/*
 * Converts Summary to and from GraphQL JSON with three nullable string fields, id, slug and title,
 * matched by their position in FIELD_NAMES.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

object SummaryAdapter : Adapter<Summary> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Summary {
    var id : kotlin.String? = null
    var slug : kotlin.String? = null
    var title : kotlin.String? = null
    // Each selected index fills its field; the loop stops on any other result from selectName, and
    // fields never seen stay null.
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Summary(id = id, slug = slug, title = title)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      Summary) {
    // Fields are written in the order id, slug, title, with a null value written as JSON null.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("slug")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  /**
   * Order matters: the indices 0, 1 and 2 in fromJson refer to positions in this list.
   */
  val FIELD_NAMES = listOf("id", "slug", "title")
}
