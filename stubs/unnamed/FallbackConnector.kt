package unnamed

// Stand-in for the account SDK: the connector used when no other applies.
class FallbackConnector(val connectorContext: ConnectorContext) : Connector
