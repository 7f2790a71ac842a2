/*
 * Apollo adapter for the outer Response: its single "response" key holds an object handed to
 * ResponseDataAdapter, giving the path response, then response, then the message.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ResponseFieldAdapter : Adapter<Response> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Response {
    var response : ResponseData? = null
    while(true) {
      // Any result other than index 0 ends reading; an absent "response" gives a null field.
      when(reader.selectName(FIELD_NAMES)) {
        // A repeated key replaces the earlier value, so the last one wins.
        0 -> response = Adapters.nullable(Adapters.obj(ResponseDataAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Response(response = response)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      Response) {
    // The name is written even when response is null.
    writer.name("response")
    Adapters.nullable(Adapters.obj(ResponseDataAdapter)).toJson(writer, customScalarAdapters, value.response)
  }

  /**
   * Initialised when the object loads, before any method can run, so declaring it after fromJson
   * works.
   */
  val FIELD_NAMES = listOf("response")
}
