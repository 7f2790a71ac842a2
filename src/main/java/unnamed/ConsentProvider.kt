package unnamed

/** Marks a source of the consent client (see NewsDatabaseSchema.getConsentClient). */
interface ConsentProvider
