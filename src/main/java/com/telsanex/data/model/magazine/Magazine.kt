package com.telsanex.data.model.magazine

/** A magazine issue on sale: its store product, the id, and whether the magazine database holds it. */
class Magazine(val productId: String, val id: String = "", val isSaved: Boolean = false)
