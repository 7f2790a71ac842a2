package unnamed

typealias FormatParserBuilder = kotlinx.datetime.format.DateTimeFormatBuilder.WithUtcOffset
