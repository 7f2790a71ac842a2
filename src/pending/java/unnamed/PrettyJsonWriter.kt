package unnamed

class PrettyJsonWriter(
    writer: i24,
    @JvmField val json: z94
) : rd1(writer) {
    @JvmField
    var depth = 0

    override fun a() {
        b = true
        depth++
    }

    /**
     * Starts a new line indented by one json.a.g string per depth level, e.g. depth 2 gives two
     * copies.
     */
    override fun b() {
        b = false
        g("\n")
        repeat(depth) {
            g(json.a.g)
        }
    }

    override fun j() {
        d(' ')
    }

    override fun k() {
        depth--
    }
}
