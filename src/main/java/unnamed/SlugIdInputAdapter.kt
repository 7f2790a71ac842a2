/*
 * Writes a SlugIdInput as GraphQL variables, emitting id and slug only when each is
 * Optional.Present. Reading one from JSON always throws, because this type is used only as input.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.present

object SlugIdInputAdapter : Adapter<SlugIdInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlugIdInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlugIdInput) {
        // present() unwraps Optional.Present for the nullable string adapter, so a Present(null)
        // value is written as a JSON null.
        val nullableIdStringScalarAdapter = NullableStringAdapter.present()
        // Absent fields are skipped entirely, so their key is omitted instead of being written as
        // null. If both fields are Absent, nothing is written here.
        if (value.id is Optional.Present) {
            writer.name("id")
            nullableIdStringScalarAdapter.toJson(writer, customScalarAdapters, value.id)
        }
        if (value.slug is Optional.Present) {
            writer.name("slug")
            nullableIdStringScalarAdapter.toJson(writer, customScalarAdapters, value.slug)
        }
    }
}
