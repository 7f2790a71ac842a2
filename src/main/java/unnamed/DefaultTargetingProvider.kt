/*
 * One class serves as both targeting provider and tracking repository, over one targeting data
 * source.
 */
package unnamed

class DefaultTargetingProvider(private val targetingDataSource: TargetingDataSource) : TargetingProvider, TrackingRepository
