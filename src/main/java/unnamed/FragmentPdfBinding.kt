package unnamed

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar

/** The document screen's views. */
class FragmentPdfBinding(val root: View, val progressBar: ContentLoadingProgressBar)
