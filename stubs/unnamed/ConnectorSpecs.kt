package unnamed

// Stand-in for the account SDK: which login connectors the app offers.
sealed class ConnectorSpecs {
    object DEFAULT : ConnectorSpecs()
    class Named(val name: String) : ConnectorSpecs()
    object Extra : ConnectorSpecs()
    object Fallback : ConnectorSpecs()
}
