/*
 * Serializes requests and reads responses for the content API. fields and writeVariables flatten
 * Optional, input, enum and list values into plain JSON values. dataAdapter reads a response
 * object into maps, which the obj, objs, string and double helpers then pick apart.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny

/**
 * JSON of the hand-written content API operations. Variables and input objects go out as plain
 * values, where an Absent Optional leaves its key out and a Present one is sent even when null;
 * each Data class is built from the map of its response object.
 */
object GraphQLJson {
    /** The root field of every query (no normalized cache uses it). */
    val queryRoot: CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /** The keys to send, without the Absent ones. */
    fun fields(vararg pairs: Pair<String, Any?>): Map<String, Any?> =
        pairs.filter { it.second !is Optional.Absent }.associate { it.first to value(it.second) }

    /**
     * Writes the pairs straight into the variables object that is already open. The pairs pass
     * through fields first, so Absent values are dropped.
     */
    fun writeVariables(writer: JsonWriter, vararg pairs: Pair<String, Any?>) {
        for ((name, value) in fields(*pairs)) {
            writer.name(name)
            writer.writeAny(value)
        }
    }

    /**
     * Unwraps recursively: Present(x) becomes the value of x, an input object becomes its fields
     * map, an enum becomes its name, and a list has each element unwrapped. For example,
     * listOf(Optional.Present(Color.RED)) becomes listOf("RED"); null and any other value pass
     * through unchanged.
     */
    private fun value(value: Any?): Any? = when (value) {
        is Optional.Present<*> -> value(value.value)
        is GraphQLInput -> value.fields()
        is Enum<*> -> value.name
        is List<*> -> value.map { value(it) }
        else -> value
    }

    /** Reads the response object at the reader, and builds the Data class from its fields. */
    fun <D> dataAdapter(build: (Map<String, Any?>) -> D): Adapter<D> = object : Adapter<D> {
        // A response that is not an object fails this cast with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): D =
            build(AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: D) =
            throw UnsupportedOperationException("response data is only read")
    }

    /** The object under [key], or null. */
    @Suppress("UNCHECKED_CAST")
    fun Map<String, Any?>.obj(key: String): Map<String, Any?>? = this[key] as Map<String, Any?>?

    /** The list of objects under [key] (its null entries kept), or null. */
    @Suppress("UNCHECKED_CAST")
    fun Map<String, Any?>.objs(key: String): List<Map<String, Any?>?>? = this[key] as List<Map<String, Any?>?>?

    fun Map<String, Any?>.string(key: String): String? = this[key]?.toString()

    /**
     * A value that is not a Number makes this cast throw; an Int 3 becomes 3.0.
     */
    fun Map<String, Any?>.double(key: String): Double? = (this[key] as Number?)?.toDouble()
}
