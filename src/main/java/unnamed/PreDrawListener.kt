package unnamed

typealias PreDrawListener = android.view.ViewTreeObserver.OnPreDrawListener
