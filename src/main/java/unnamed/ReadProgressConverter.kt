package unnamed

/** Converts reading progress. */
class ReadProgressConverter : ContentConverter
