package unnamed

typealias TrackerConfig = MediarithmicsSetup
