package unnamed

// Stand-in for the account SDK: the app the SDK's tracking is about.
class TrackingSource(val pmcConfig: PmcConfig)
