package unnamed

/** The consent client that NewsDatabaseSchema.getConsentClient hands out. */
interface ConsentClient
