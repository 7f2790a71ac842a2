/*
 * Converts the GraphQL "message" object to and from MessagePayload with Apollo's streaming JSON
 * reader and writer, delegating the nullable string to Adapters.NullableStringAdapter.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Reads and writes the single "message" field of a GraphQL response object
object MessageAdapter : Adapter<MessagePayload> {

    val MESSAGE_FIELDS: List<String> = listOf(
        "message"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MessagePayload {
        var message: String? = null

        while (true) {
            // Any result other than 0 ends the loop and builds the payload, so a missing field
            // leaves message null. For example, {"message":"hi"} gives "hi".
            when (reader.selectName(MESSAGE_FIELDS)) {
                0 -> message = Adapters.NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> return MessagePayload(
                    message
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MessagePayload
    ) {
        // The name is always written, so a null message is written as "message": null rather than
        // left out.
        writer.name("message")
        Adapters.NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.message
        )
    }
}
