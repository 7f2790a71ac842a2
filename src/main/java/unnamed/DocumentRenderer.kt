/*
 * Renderers receive their page data as a list through attach.
 */
package unnamed

/** Draws a document's pages of one [RenderType]. */
interface DocumentRenderer {
    fun attach(data: List<*>)
}
