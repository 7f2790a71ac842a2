package unnamed

typealias BarStyle = androidx.activity.SystemBarStyle
