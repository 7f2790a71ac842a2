/*
 * Reads and writes an Item with one nullable field, item, whose object is handled by
 * ItemFragmentAdapter.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ItemAdapter : Adapter<Item> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
    var item : ContentListData.Item? = null
    // Reads names until selectName returns anything other than 0, the index of item; if the field
    // is absent, item stays null.
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> item = Adapters.nullable(Adapters.obj(ItemFragmentAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Item(item = item)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      Item) {
    // Writes only the field name and value, without beginning or ending an enclosing object.
    writer.name("item")
    Adapters.nullable(Adapters.obj(ItemFragmentAdapter)).toJson(writer, customScalarAdapters, value.item)
  }

  val FIELD_NAMES = listOf("item")
}
