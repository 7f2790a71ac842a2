package unnamed

// Stand-in for the account SDK: the app's ids and the login connectors it offers.
class AppIds(val awsAppId: String, val specs: List<ConnectorSpecs>)
