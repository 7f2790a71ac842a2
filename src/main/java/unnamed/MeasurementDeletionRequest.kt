package unnamed

typealias MeasurementDeletionRequest = androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
