/*
 * Maps the Kotlin classes of primitive, unsigned, array, Unit, Void and Duration types to their
 * kotlinx.serialization serializers, and provides a helper that capitalizes the first character of
 * a string. The map is built once when the object initializes and is exposed as a read-only Map.
 */
package unnamed

import java.util.Locale
import kotlin.time.Duration
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.NothingSerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.builtins.UIntArraySerializer
import kotlinx.serialization.builtins.ULongArraySerializer
import kotlinx.serialization.builtins.UShortArraySerializer
import kotlinx.serialization.builtins.serializer

@OptIn(ExperimentalSerializationApi::class, ExperimentalUnsignedTypes::class)
object TypeMappings {

    /**
     * Keys are KClass values; Void maps to NothingSerializer, so a lookup by the Void class yields
     * a serializer for Nothing.
     */
    @JvmField
    val primitiveClassMap: Map<*, *>

    init {
        String.serializer()
        primitiveClassMap = mapOf(
            String::class to String.serializer(),
            Char::class to Char.serializer(),
            CharArray::class to CharArraySerializer(),
            Double::class to Double.serializer(),
            DoubleArray::class to DoubleArraySerializer(),
            Float::class to Float.serializer(),
            FloatArray::class to FloatArraySerializer(),
            Long::class to Long.serializer(),
            LongArray::class to LongArraySerializer(),
            ULong::class to ULong.serializer(),
            ULongArray::class to ULongArraySerializer(),
            Int::class to Int.serializer(),
            IntArray::class to IntArraySerializer(),
            UInt::class to UInt.serializer(),
            UIntArray::class to UIntArraySerializer(),
            Short::class to Short.serializer(),
            ShortArray::class to ShortArraySerializer(),
            UShort::class to UShort.serializer(),
            UShortArray::class to UShortArraySerializer(),
            Byte::class to Byte.serializer(),
            ByteArray::class to ByteArraySerializer(),
            UByte::class to UByte.serializer(),
            UByteArray::class to UByteArraySerializer(),
            Boolean::class to Boolean.serializer(),
            BooleanArray::class to BooleanArraySerializer(),
            Unit::class to Unit.serializer(),
            Void::class to NothingSerializer(),
            Duration::class to Duration.serializer()
        )
    }

    /**
     * Returns an empty string unchanged; otherwise it changes only a lowercase first character,
     * using Locale.ROOT, and keeps the rest as it is.
     */
    @JvmStatic
    fun capitalize(s: String): String {
        return if (s.length > 0)
        {
            val first : Char = s.get(0)
            StringBuilder().run {
                val newStartChar = if (first.isLowerCase()) {
                    first.toString().uppercase(Locale.ROOT)
                        .run { if (this.length > 1) { if (!(first == '\u0149')) this[0] + this.substring(1).lowercase(Locale.ROOT) else this } else Character.toTitleCase(first).toString() }
                } else first.toString()

                append(newStartChar)
                // The remainder from index 1 is appended unchanged, so "aBC" becomes "ABC".
                append(s.substring(1))
            }.toString()
        }
        else
        {
            s
        }
    }
}
