package unnamed

typealias AlternativeParserBuilder = kotlinx.datetime.format.DateTimeFormatBuilder.WithDateTime
