/*
 * Checks that the handler count matches before listing the handlers.
 */
package unnamed

object HandlerSet {
    /** The [count] link handlers, in the order they are asked. */
    @JvmStatic
    fun construct(count: Int, vararg handlers: Any): List<Any> {
        // For example, count 3 with two handlers throws IllegalArgumentException.
        require(handlers.size == count) { "expected $count handlers, got ${handlers.size}" }
        return handlers.toList()
    }
}
