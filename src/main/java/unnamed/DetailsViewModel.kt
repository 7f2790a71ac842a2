package unnamed

/** Holds the paging presenter that each paging data of the details is handed to. */
class DetailsViewModel(val repository: PagingPresenter)
