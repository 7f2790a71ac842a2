/*
 * Holds JSR-305 nullability report levels: a required global level and an optional migration
 * level. Equality, hashing and toString cover these two and an always-empty per-annotation map.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel

class Jsr305Settings constructor(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?
) {
    /**
     * Always an empty map, so it never makes two instances unequal.
     */
    val userDefinedLevelForSpecificAnnotation: Map<*, *> = emptyMap<Any?, Any?>()

    init {
        lazy { listOfNotNull(globalLevel.description, migrationLevel?.let { "under-migration:${it.description}" }) }
    }

    /**
     * True only when both levels are IGNORE; a null migrationLevel makes it false.
     */
    val isDisabled = globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE

    /**
     * equals and hashCode use the same three fields, so equal settings hash alike; isDisabled is derived
     * from them and left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Jsr305Settings) return false

        if (globalLevel != other.globalLevel) return false
        if (migrationLevel != other.migrationLevel) return false
        if (userDefinedLevelForSpecificAnnotation != other.userDefinedLevelForSpecificAnnotation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = globalLevel.hashCode()
        // A null migrationLevel contributes 0 to the hash.
        result = 31 * result + (migrationLevel?.hashCode() ?: 0)
        result = 31 * result + userDefinedLevelForSpecificAnnotation.hashCode()
        return result
    }

    override fun toString(): String {
        return "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel, " +
                "userDefinedLevelForSpecificAnnotation=$userDefinedLevelForSpecificAnnotation)"
    }
}
