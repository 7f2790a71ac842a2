package unnamed

typealias OrientationMetrics = androidx.recyclerview.widget.OrientationHelper
