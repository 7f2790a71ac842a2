package unnamed

import android.view.View
import android.widget.TextView

/** Binding of a video row: its title. */
class VideoItemBinding(override val root: View, val titleTV: TextView) : ViewBinding
