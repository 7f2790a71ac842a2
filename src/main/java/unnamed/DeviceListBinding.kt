/*
 * Finds the screen's four views under root once, at construction. Each field is non-null, so a
 * layout missing one of these ids makes construction throw NullPointerException.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R

/** The device list screen's views. */
class DeviceListBinding(val root: View) {
    val container: ViewGroup = root.findViewById(R.id.devices_container)
    val devicesTitle: TextView = root.findViewById(R.id.devices_title)
    val progressBar: ContentLoadingProgressBar = root.findViewById(R.id.devices_progress)
    val list: RecyclerView = root.findViewById(R.id.devices_list)
}
