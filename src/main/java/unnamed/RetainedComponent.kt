/*
 * Retained-component interface with a static companion helper that only reads voiceEnabled from
 * the given component.
 */
package unnamed

/** The part of a screen's component kept across configuration changes. */
interface RetainedComponent {
    val singletonComponent: ScreenSingletonComponent
    val voiceEnabled: Boolean

    companion object {
        @JvmStatic
        fun voiceEnabled(component: RetainedComponent) = component.voiceEnabled
    }
}
