/*
 * Apollo JSON adapter for ShopItem. toJson writes title, url and enabled by name, each through a
 * nullable adapter. fromJson loops on selectName against FIELD_NAMES, stores each matched field by
 * its index, and builds the item once the reader reports no further known name.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ShopItemAdapter : Adapter<ShopItem> {
    /**
     * Fields are written in a fixed order, and title and url share one string adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopItem) {
        // Every name is always written, so an unset field appears as an explicit JSON null rather
        // than as a missing key.
        writer.name("title")
        val stringAdapter = NullableStringAdapter
        stringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("enabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }

    /**
     * Fields may arrive in any order. A result other than 0, 1 or 2 ends the read, and absent
     * fields stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopItem {
        var title: String? = null
        var url: String? = null
        var enabled: Boolean? = null

        // The loop ends only through the else branch, and each pass reads one matched field.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A field repeated in the input keeps its last value.
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return ShopItem(title, url, enabled)
                }
            }
        }
    }

    /**
     * The list order must match the branch indices in fromJson: 0 is title, 1 is url and 2 is enabled.
     */
    @JvmField
    val FIELD_NAMES: List<String> = listOf("title", "url", "enabled")
}
