package unnamed

// The privacy sandbox's attribution reporting manager.
typealias MeasurementManagerImpl = androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
