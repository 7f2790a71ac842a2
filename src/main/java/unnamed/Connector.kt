package unnamed

/** One login connector offered by the SDK. */
interface Connector
