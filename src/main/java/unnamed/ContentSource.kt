package unnamed

/** Where content is loaded from (the view-model wiring builds one over the HTTP client); cached content is keyed by it. */
class ContentSource(val source: Any?)
