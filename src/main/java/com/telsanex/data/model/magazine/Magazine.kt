package com.telsanex.data.model.magazine

/** A magazine issue on sale; the kiosk's issue completes it. */
class Magazine(val productId: String) {
    var title: String? = null
    var number: Int? = null
    var releaseDate: java.time.LocalDate? = null
    var coverUrl: String? = null
    var ratio: Float? = null
    var price: String? = null
    var hasExtract: Boolean? = null
    var isDownloaded = false
    var isBookmarked = false
    var firstPage: Long? = null
    var lastPage: Long? = null
}
