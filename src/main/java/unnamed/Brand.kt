/*
 * id is the constant's name, so HBR has the id HBR.
 */
package unnamed

/** The magazine brands whose content the app shows, and whether the account SDK serves each. */
enum class Brand(val enabled: Boolean) {
    HBR(true),
    ;

    val id: String get() = name
}
