package unnamed

// Reads and writes the single "message" field of a GraphQL response object
object MessageAdapter : GraphqlAdapter<MessagePayload> {

    /**
     * selectName returns the index into this list, so index 0 means "message".
     */
    val MESSAGE_FIELDS: List<String> = ListFactory.listOf(
        "message"
    )

    override fun fromJson(
        reader: GraphqlJsonReader,
        customScalarAdapters: ScalarAdapterRegistry
    ): MessagePayload {
        var message: String? = null

        while (true) {
            // Any result other than 0 ends the loop and returns what was read; if "message" never
            // appears, it stays null.
            when (reader.selectName(MESSAGE_FIELDS)) {
                0 -> message = BuiltInAdapters.NULLABLE_STRING.fromJson(
                    reader,
                    customScalarAdapters
                ) as String?
                else -> return MessagePayload(
                    message
                )
            }
        }
    }

    override fun writeTo(
        writer: GraphqlJsonWriter,
        customScalarAdapters: ScalarAdapterRegistry,
        value: MessagePayload
    ) {
        // A null message is still written through the nullable adapter, so the "message" name is
        // always present in output.
        writer.name("message")
        BuiltInAdapters.NULLABLE_STRING.writeTo(
            writer,
            customScalarAdapters,
            value.message
        )
    }
}
