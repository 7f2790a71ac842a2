package unnamed

/** The news detail's progress block (DispatchLambda kind 6). */
class NewsDetailBinding(val progressView: ProgressViewBinding)
