package unnamed

// Stand-in for the account SDK: what a connector is given by the app (its analytics).
class ConnectorDependencies {
    var analytics: Any? = null
}
