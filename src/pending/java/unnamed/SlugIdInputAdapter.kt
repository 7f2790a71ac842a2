package unnamed

object SlugIdInputAdapter : Adapter<SlugIdInput> {

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlugIdInput {
        // Input types are only ever serialized, so reading one always fails.
        error("Input type used in output position")
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlugIdInput) {
        val nullableIdStringScalarAdapter = Adapters.nullable(Adapters.nonNull(Adapters.scalar(IdScalarType)))
        // AbsentValue fields are omitted entirely; a present value that is null is written as JSON
        // null.
        if (value.id is PresentValue) {
            writer.name("id")
            nullableIdStringScalarAdapter.write(writer, customScalarAdapters, value.id)
        }
        if (value.slug is PresentValue) {
            writer.name("slug")
            nullableIdStringScalarAdapter.write(writer, customScalarAdapters, value.slug)
        }
    }
}
