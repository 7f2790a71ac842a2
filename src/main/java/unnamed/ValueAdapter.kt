/*
 * The enum constructor sets kind to -1, and the no-array constructor defaults kind to 0.
 */
package unnamed

/** Column adapter of the news tables: [kind] picks the column's encoding; enum columns keep the constant's name. */
class ValueAdapter(val kind: Int, val enumValues: Array<out Enum<*>>?) {
    constructor(kind: Int = 0) : this(kind, null)
    constructor(enumValues: Array<out Enum<*>>) : this(-1, enumValues)
}
