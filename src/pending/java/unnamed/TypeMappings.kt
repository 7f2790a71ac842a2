package unnamed

import java.util.Locale

object TypeMappings {

    @JvmField
    val primitiveClassMap: Map<*, *>

    init {
        vp0.d(s49.a)
        primitiveClassMap = ea5.g(
            String::class to a59.a,
            Char::class to k11.a,
            CharArray::class to e11.c,
            Double::class to cb2.a,
            DoubleArray::class to xa2.c,
            Float::class to e03.a,
            FloatArray::class to b03.c,
            Long::class to v45.a,
            LongArray::class to r45.c,
            aw9::class to ew9.a,
            bw9::class to dw9.c,
            Int::class to x04.a,
            IntArray::class to o04.c,
            vv9::class to zv9.a,
            wv9::class to yv9.c,
            Short::class to mm8.a,
            ShortArray::class to km8.c,
            jw9::class to nw9.a,
            kw9::class to mw9.c,
            Byte::class to sq0.a,
            ByteArray::class to qq0.c,
            bv9::class to fv9.a,
            cv9::class to ev9.c,
            Boolean::class to qj0.a,
            BooleanArray::class to oj0.c,
            Unit::class to dx9.b,
            Void::class to yg6.a,
            kotlin.time.a::class to re2.a_3
        )
    }

    @JvmStatic
    fun capitalize(s: String): String {
        // An empty string is returned unchanged, since it has no first char to read.
        return if (s.length > 0)
        {
            val first : Char = s.get(0)
            val capitalized :String =  StringBuilder().run {
                val newStartChar = if (first.isLowerCase()) {
                    first.toString().toUpperCase(Locale.ROOT)
                        .run { if (this.length > 1) { if (!(first == '\u0149')) this[0] + this.substring(1).toLowerCase(Locale.ROOT) else this } else Character.toTitleCase(first).toString() }.toString()
                } else first.toString()

                append(newStartChar)
                append(s.substring(1))
            }.toString()
            capitalized
        }
        else
        {
            s
        }
    }
}
