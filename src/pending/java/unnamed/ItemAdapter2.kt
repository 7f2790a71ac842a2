package unnamed

object ItemAdapter2 : ab<ShopItem> {
    /**
     * Fields are written in a fixed order, and title and url share one string adapter.
     */
    override fun a(writer: ad4, customScalarAdapters: nt1, value: ShopItem) {
        writer.L0("title")
        val stringAdapter = hb.i
        stringAdapter.a(writer, customScalarAdapters, value.title)
        writer.L0("url")
        stringAdapter.a(writer, customScalarAdapters, value.url)
        writer.L0("enabled")
        hb.l.a(writer, customScalarAdapters, value.enabled)
    }

    /**
     * Fields may arrive in any order. A result other than 0, 1 or 2 ends the read, and absent
     * fields stay null.
     */
    override fun b(reader: fc4, customScalarAdapters: nt1): ShopItem {
        var title: String? = null
        var url: String? = null
        var enabled: Boolean? = null

        while (true) {
            when (reader.F0(FIELD_NAMES)) {
                0 -> title = hb.i.b(reader, customScalarAdapters) as String?
                1 -> url = hb.i.b(reader, customScalarAdapters) as String?
                2 -> enabled = hb.l.b(reader, customScalarAdapters) as Boolean?
                else -> {
                    return ShopItem(title, url, enabled)
                }
            }
        }
    }

    /**
     * The list order must match the branch indices in b: 0 is title, 1 is url and 2 is enabled.
     */
    @JvmField
    val FIELD_NAMES: List<String> = listOf("title", "url", "enabled")
}
