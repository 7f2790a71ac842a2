package unnamed

/** Pages a tag's articles from its repository. */
class TagPagingOwner(val repository: Any)
