package unnamed

/** Where the user's consent choices can be read. */
interface ConsentReader
