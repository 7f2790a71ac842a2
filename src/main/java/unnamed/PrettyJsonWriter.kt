package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

class PrettyJsonWriter(
    writer: OutputWriter,
    @JvmField val json: Json
) : ValueComposer(writer) {
    @JvmField
    var depth = 0

    override fun indent() {
        writingFirst = true
        depth++
    }

    /**
     * Starts a new line indented by one prettyPrintIndent string per depth level, e.g. depth 2 gives two
     * copies.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun nextItem() {
        writingFirst = false
        print("\n")
        repeat(depth) {
            print(json.configuration.prettyPrintIndent)
        }
    }

    override fun space() {
        print(' ')
    }

    override fun unIndent() {
        depth--
    }
}
