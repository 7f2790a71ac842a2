package unnamed

/** A page's view model, of [variant]. */
class PageViewModel(val repository: DataRepository, val config: AppConfig, val tracker: AnalyticsTracker, val variant: Int) : BaseViewModel()
