package unnamed

/** What a user list shows. */
class PageQuery(val path: UserListPath)
