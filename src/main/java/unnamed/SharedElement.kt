package unnamed

typealias SharedElement = Pair<android.view.View, String>
