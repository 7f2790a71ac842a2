package unnamed

/** Calls [onFinished] once a scroll job ends. */
class ScrollCompletionHandler(val state: ScrollController, val onFinished: Function0<*>, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onFinished()
    }
}
