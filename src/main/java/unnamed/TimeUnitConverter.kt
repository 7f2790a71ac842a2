/*
 * Converts durations between units with java.util.concurrent.TimeUnit. The Long version truncates,
 * and the Double version keeps fractions.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

internal fun convertDuration(v: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val sourceInTarget = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
    // Zero means the target unit is larger, for example milliseconds to seconds gives 0, so the
    // value is divided by 1000 instead.
    if (sourceInTarget > 0)
        return v * sourceInTarget
    val targetInSource = sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
    return v / targetInSource
}

internal fun convertDurationLong(v: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(v, sourceUnit.toTimeUnit())
}
