package unnamed

object ResponseAdapter2 : ab<ResponseData> {
    val RESPONSE_NAMES = listOf("response")

    override fun a(writer: ad4, customScalarAdapters: nt1, value: ResponseData) {
        writer.L0("response")
        hb.b(hb.c(XeroxesDataAdapter)).a(writer, customScalarAdapters, value.response)
    }

    /**
     * Reads fields until an unmatched index comes back. If "response" never appears, the result is
     * ResponseData(null).
     */
    override fun b(reader: fc4, customScalarAdapters: nt1): ResponseData {
        var response: XeroxesData? = null
        while (true) {
            when (reader.F0(RESPONSE_NAMES)) {
                0 -> response = hb.b(hb.c(XeroxesDataAdapter)).b(reader, customScalarAdapters)
                else -> return ResponseData(response)
            }
        }
    }
}
