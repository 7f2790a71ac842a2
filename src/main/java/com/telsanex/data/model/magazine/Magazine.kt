package com.telsanex.data.model.magazine

/** A magazine issue on sale; the kiosk's issue completes it. */
class Magazine(val productId: String)
