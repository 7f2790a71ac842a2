/*
 * Serializes any GraphQLInput by writing each entry of its fields() as a name and a value; reading
 * an input is refused.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny

/** Writes an input object's fields (its keys, without the Absent ones); obj() opens and closes it. */
open class GraphQLInputAdapter<T : GraphQLInput> : Adapter<T> {
    /**
     * Input types are only ever sent, so reading one throws IllegalStateException through error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        // Keys are written in the map's iteration order, with values as fields() already prepared
        // them.
        for ((name, field) in value.fields()) {
            writer.name(name)
            writer.writeAny(field)
        }
    }
}
