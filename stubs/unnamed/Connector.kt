package unnamed

// Stand-in for the account SDK: one login connector offered by the SDK.
interface Connector
