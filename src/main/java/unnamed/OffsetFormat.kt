package unnamed

typealias OffsetFormat = kotlinx.datetime.format.DateTimeFormat<kotlinx.datetime.UtcOffset>
