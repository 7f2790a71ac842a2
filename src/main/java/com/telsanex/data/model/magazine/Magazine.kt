package com.telsanex.data.model.magazine

/** A magazine issue on sale: its store product, the id, whether the magazine database holds it and whether it is downloading. */
class Magazine(val productId: String, val id: String = "", val isSaved: Boolean = false, val isDownloading: Boolean? = null)
