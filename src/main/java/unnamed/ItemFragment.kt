package unnamed

/** The item fragment's fields (id, title, format): the content API's item as the list queries read it. */
typealias ItemFragment = ContentListData.Item
