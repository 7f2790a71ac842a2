package unnamed

// Stand-in for the account SDK: its login connector, under the name the app's code uses.
typealias AuthConnector = Connector
