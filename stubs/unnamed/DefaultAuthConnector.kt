package unnamed

// Stand-in for the account SDK: the default connector, under the name the app's code uses.
typealias DefaultAuthConnector = DefaultConnector
