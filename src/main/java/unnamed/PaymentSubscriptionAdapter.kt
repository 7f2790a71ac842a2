/*
 * An Apollo adapter that keeps a payment subscription as an untyped field map rather than typed
 * fields, so its fields pass through as read.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny

/** Reads and writes a payment subscription object as its fields. */
object PaymentSubscriptionAdapter : Adapter<PaymentSubscription> {
    /**
     * Reads any JSON value and then casts it, so a value that is not a JSON object throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        PaymentSubscription(AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)

    /**
     * Writes nested maps, lists and scalars back as they are.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentSubscription) =
        writer.writeAny(value.fields)
}
