package unnamed

/** A shop link of the kiosk. */
data class ShopItem(val title: String?, val url: String?, val enabled: Boolean?)
