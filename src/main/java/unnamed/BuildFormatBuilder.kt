package unnamed

typealias BuildFormatBuilder = kotlinx.datetime.format.DateTimeFormatBuilder.WithDate
