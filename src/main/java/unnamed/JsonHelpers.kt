/*
 * Narrows a general decoder or encoder to its JSON form, so that serializers of JSON elements can
 * read or write whole elements. Any other format fails at once with an IllegalStateException that
 * names the class it got.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/** The JSON side of a decoder or encoder; JSON element serializers work with Json only. */
object JsonHelpers {
    @JvmStatic
    fun asJsonDecoder(decoder: Decoder): JsonDecoder = decoder as? JsonDecoder
        ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${decoder::class}")

    @JvmStatic
    fun asJsonEncoder(encoder: Encoder): JsonEncoder = encoder as? JsonEncoder
        ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${encoder::class}")
}
