package unnamed

typealias AmPm = kotlinx.datetime.format.AmPmMarker
