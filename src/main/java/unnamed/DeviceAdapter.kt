/*
 * Shows the devices in its list as item_device rows, each with name, last-seen text and a remove
 * button that passes that device to onRemove. The adapter reads the mutable list directly, so a
 * change shows only after a notify call.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R
import com.telsanex.bliss.ui.devices.Device

/** The account's devices, each with its remove button. */
class DeviceAdapter(private val onRemove: (Device) -> Unit) : RecyclerView.Adapter<DeviceAdapter.Holder>() {
    /**
     * Public and mutable; callers edit it and then notify the adapter.
     */
    val devices = mutableListOf<Device>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false))

    override fun getItemCount() = devices.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val device = devices[position]
        // The holder keeps no view references, so the views are looked up on every bind.
        holder.itemView.findViewById<TextView>(R.id.device_name).text = device.name
        holder.itemView.findViewById<TextView>(R.id.device_last_seen).text = device.lastSeen
        // The listener captures the device bound now, and a rebind replaces it, so a tap removes
        // the row's current device.
        holder.itemView.findViewById<View>(R.id.device_remove).setOnClickListener { onRemove(device) }
    }
}
