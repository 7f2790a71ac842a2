package unnamed

/** A news picture's focus point, as the News row binder names it (stored as "x,y"). */
typealias GeoRestriction = FocusPoint
