package unnamed

typealias LinkSpan = android.text.style.URLSpan
