/*
 * Holds its four collaborators as private constructor values, and declares no body or methods.
 */
package unnamed

class MagInfeedFactory(
    private val analyticsTracker: AnalyticsTracker,
    private val infeedLayoutProvider: InfeedLayoutProvider,
    private val adRequestFactory: AdRequestFactory,
    private val infeedAdLoader: InfeedAdLoader,
)
