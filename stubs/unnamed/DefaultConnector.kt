package unnamed

// Stand-in for the account SDK: login with the brand's own account.
class DefaultConnector(val connectorContext: ConnectorContext) : Connector
