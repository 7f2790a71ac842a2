package unnamed

class Jsr305Settings constructor(
    val globalLevel: n08,
    val migrationLevel: n08?
) {
    val userDefinedLevelForSpecificAnnotation: Map<*, *> = ea5.d()

    init {
        us4.b(xi4(6, this))
    }

    /**
     * True only when both levels are IGNORE; a null migrationLevel makes it false.
     */
    val d = globalLevel == n08.IGNORE && migrationLevel == n08.IGNORE

    /**
     * equals and hashCode use the same three fields, so equal settings hash alike; d is derived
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
        result = 31 * result + (migrationLevel?.hashCode() ?: 0)
        result = 31 * result + userDefinedLevelForSpecificAnnotation.hashCode()
        return result
    }

    override fun toString(): String {
        return "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel, " +
                "userDefinedLevelForSpecificAnnotation=$userDefinedLevelForSpecificAnnotation)"
    }
}
