package unnamed

/** Hands a computed colour to [function]. */
class ListenerAdapter(private val kind: Int, private val function: (Any?) -> Any?) {
    fun onGenerated(color: Int) {
        function(color)
    }
}
