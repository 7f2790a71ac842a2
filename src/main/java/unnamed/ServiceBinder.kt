package unnamed

/** The connection to the store's billing service. */
interface ServiceBinder
