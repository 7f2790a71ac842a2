package unnamed

// Stand-in for the account SDK: what a connector is given by the app (its analytics, made on first use).
class ConnectorDependencies {
    var analyticsSource: () -> Any? = { null }
    val analytics: Any? get() = analyticsSource()
}
