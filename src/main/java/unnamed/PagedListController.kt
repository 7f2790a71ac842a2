package unnamed

/** Target of DispatchLambda kind 4, which only fails. */
class PagedListController
