package com.telsanex.data.model.magazine

/** A magazine issue on sale: its store product, the id, whether the magazine database holds it and whether it is downloading. */
class Magazine(val productId: String, val id: String = "", val isSaved: Boolean = false, val isDownloading: Boolean? = null) {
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

