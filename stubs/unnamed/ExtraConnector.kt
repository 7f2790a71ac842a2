package unnamed

// Stand-in for the account SDK: an extra login connector.
class ExtraConnector(val connectorContext: ConnectorContext) : Connector
