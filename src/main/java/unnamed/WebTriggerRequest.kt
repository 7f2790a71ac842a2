package unnamed

typealias WebTriggerRequest = androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
