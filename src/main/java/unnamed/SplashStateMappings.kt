/*
 * Ordinal-to-case table for a when over SplashState; each ordinal maps to itself.
 */
package unnamed

/** The when-mapping of SplashState: 0 waits, 1 to 3 leave the splash, 4 launches. */
object SplashStateMappings {
    @JvmField
    val `$EnumSwitchMapping$0`: IntArray = intArrayOf(0, 1, 2, 3, 4)
}
