/*
 * Apollo adapter for ResponseData, the middle level of the nesting: it reads and writes one
 * "response" key whose object MessageAdapter handles, and ResponseFieldAdapter calls it for the
 * outer object.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ResponseDataAdapter : Adapter<ResponseData> {
    val RESPONSE_NAMES = listOf("response")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResponseData) {
        writer.name("response")
        // Writes through the same adapter chain that fromJson reads with, so the output reads
        // back.
        Adapters.nullable(Adapters.obj(MessageAdapter)).toJson(writer, customScalarAdapters, value.response)
    }

    /**
     * Reads fields until an unmatched index comes back. If "response" never appears, the result is
     * ResponseData(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResponseData {
        var response: MessagePayload? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated "response" key overwrites the earlier value, so the last one wins.
                0 -> response = Adapters.nullable(Adapters.obj(MessageAdapter)).fromJson(reader, customScalarAdapters)
                else -> return ResponseData(response)
            }
        }
    }
}
