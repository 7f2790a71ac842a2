package unnamed

typealias OptionalParserBuilder = kotlinx.datetime.format.DateTimeFormatBuilder.WithTime
