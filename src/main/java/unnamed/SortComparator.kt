/*
 * A single Comparator whose mode chooses one of several unrelated orderings over untyped values.
 * Every mode casts both arguments to the type it expects, so passing the wrong type throws
 * ClassCastException. Modes 0 and 11 sort ascending by one field, mode 1 by z-index and then place
 * order, mode 2 by pair span, and mode 3 by length and then bytes. Modes 7 to 10 and the default
 * sort newest or greatest first, and modes 4 to 6 delegate to library comparators.
 */
package unnamed

import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Pair

class SortComparator(private val mode: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        when (mode) {
            0 -> {
                val entry = left as OrderedEntry
                val otherEntry = right as OrderedEntry
                return entry.order.compareTo(otherEntry.order)
            }

            1 -> {
                val node = left as ZOrderedNode
                val otherNode = right as ZOrderedNode
                val zIndex = node.zIndex
                val otherZIndex = otherNode.zIndex
                // Orders by the z-index and falls back to the place order when two nodes share the
                // same z-index.
                return if (zIndex == otherZIndex) node.placeOrder.compareTo(otherNode.placeOrder) else zIndex.compareTo(
                    otherZIndex
                )
            }

            // Orders by the span second minus first of each pair, smaller span first; for example,
            // (2,5) has span 3 and (1,10) has span 9, which gives 3 - 9 = -6.
            2 -> return ((left as Pair<*, *>).second as Number).toInt() - (left.first as Number).toInt() - (((right as Pair<*, *>).second as Number).toInt() - (right.first as Number).toInt())
            3 -> {
                val bytes = left as ByteArray
                val otherBytes = right as ByteArray
                // Shorter arrays sort first whatever they contain; for example, [9] comes before
                // [0,0].
                if (bytes.size != otherBytes.size) {
                    return bytes.size - otherBytes.size
                }

                for (index in bytes.indices) {
                    val value = bytes[index]
                    val otherValue = otherBytes[index]
                    if (value != otherValue) {
                        // Bytes compare as signed values, so -128 sorts before 1.
                        return value - otherValue
                    }
                }

                return 0
            }

            4 -> return com.batch.android.e.d0.b(left as File, right as File)
            5 -> return com.batch.android.m.a.b(left as Map.Entry<*, *>, right as Map.Entry<*, *>)
            6 -> return com.batch.android.q.a.b(left as com.batch.android.r.a, right as com.batch.android.r.a)
            7 -> {
                val data = left as InstrumentData
                val otherData = right as InstrumentData
                val initialized: AtomicBoolean = MonitoredFeature.initialized
                var result = 0
                // When CrashGuard reports the feature disabled, or the comparison throws, the
                // result stays 0 and the two entries count as equal; a throwable goes to
                // CrashGuard.handleThrowable.
                if (!CrashGuard.isDisabled(MonitoredFeature::class.java)) {
                    try {
                        val timestamp = data.timestamp
                        // Newest first, because otherTimestamp.compareTo(timestamp) reverses the
                        // natural order; a null left timestamp gives -1, and a null right
                        // timestamp against a non-null left gives 1.
                        result = if (timestamp != null) {
                            val otherTimestamp = otherData.timestamp
                            if (otherTimestamp == null) 1 else otherTimestamp.compareTo(timestamp)
                        } else {
                            -1
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(MonitoredFeature::class.java, e)
                    }
                }
                return result
            }

            8 -> {
                val timestamp = (left as InstrumentData).timestamp
                // Same ordering as mode 7 without the crash guard; a null left timestamp returns
                // -1 even when the right one is also null.
                if (timestamp != null) {
                    val otherTimestamp = (right as InstrumentData).timestamp
                    if (otherTimestamp == null) {
                        return 1
                    }
                    return otherTimestamp.compareTo(timestamp)
                }
                return -1
            }

            9 -> {
                val timestamp = (left as ReportRecord).timestamp
                if (timestamp != null) {
                    val otherTimestamp = (right as ReportRecord).timestamp
                    if (otherTimestamp == null) {
                        return 1
                    }
                    return otherTimestamp.compareTo(timestamp)
                }
                return -1
            }
            // Most recently modified file first.
            10 -> return (right as File).lastModified().compareTo((left as File).lastModified())
            11 -> {
                val key = (left as SortableItemImpl).sortKey
                val otherKey = (right as SortableItemImpl).sortKey
                return key.compareTo(otherKey)
            }
            12 -> {
                val file = left as File
                val otherFile = right as File
                val charset: Charset = FileNaming.charset
                val prefixLength = FileNaming.prefixLength
                // Compares only the first prefixLength characters of each name; substring throws
                // if a name is shorter than that.
                return file.name.substring(0, prefixLength).compareTo(otherFile.name.substring(0, prefixLength))
            }
            else -> {
                val file = left as File
                val otherFile = right as File
                val charset: Charset = FileNaming.charset
                // Any other mode sorts file names in descending order, for example b.log before
                // a.log.
                return otherFile.name.compareTo(file.name)
            }
        }
    }
}
