package unnamed

/** A view that moves into the next screen, with its transition name. */
typealias SharedElement = androidx.core.util.Pair<android.view.View, String>
