package unnamed

/** One interval of a lazy grid's items: their key, span, content type and content. */
class GridInterval(val key: Any?, val span: Any?, val type: Any?, val item: Any)
