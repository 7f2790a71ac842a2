/*
 * Interface that combines the app-wide singleton component with the retained one.
 */
package unnamed

/** An article screen's component: the app-wide bindings and those kept across configuration changes. */
interface ScreenComponent {
    val singletonComponent: ScreenSingletonComponent
    val retainedComponent: RetainedComponent
}
