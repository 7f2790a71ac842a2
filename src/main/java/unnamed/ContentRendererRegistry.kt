package unnamed

/** The renderer for each type of content. */
class ContentRendererRegistry(private val renderers: Map<Any, Any>) {
    fun rendererFor(type: Any): Any? = renderers[type]
}
