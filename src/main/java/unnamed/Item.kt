package unnamed

/** An object of the content API that holds one item, read by [ItemAdapter]. */
data class Item(val item: ContentListData.Item?)
