/*
 * Holds the document view's binding and one reusable renderer per render type.
 */
package unnamed

import androidx.fragment.app.Fragment

/** Shows a document (PDF files or images) with the renderer of its type, a progress bar while it loads (ResultHandler kind 15). */
class PdfFragment : Fragment() {
    /**
     * Null while the fragment has no view.
     */
    var viewBinding: FragmentPdfBinding? = null
    val renderers = mutableMapOf<RenderType, DocumentRenderer>()
}
