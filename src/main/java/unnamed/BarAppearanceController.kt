/*
 * Subclasses set the status bar and the navigation bar separately, one call per bar.
 */
package unnamed

/** Sets whether the system bars draw dark icons for a light background. */
abstract class BarAppearanceController {
    abstract fun setLightStatusBars(light: Boolean)

    abstract fun setLightNavigationBars(light: Boolean)
}
