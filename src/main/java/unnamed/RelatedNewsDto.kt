package unnamed

import java.time.OffsetDateTime

/** A news related to another. */
class RelatedNewsDto(val apiId: String, val title: String?, val publicationDate: OffsetDateTime, val picUrl: String?)
