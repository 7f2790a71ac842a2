/*
 * Creates the shop connector's button through the item, passing the host's layout inflater, a new
 * LinearLayoutCompat on the host as parent, and false.
 */
package unnamed

import com.google.android.material.button.MaterialButton

/** Builds the shop connector's button. */
class ShopConnectorInitializer(val kind: Int, val item: ShopConnectorItem) : () -> MaterialButton {
    override fun invoke(): MaterialButton = item.createButton(item.host.layoutInflater, androidx.appcompat.widget.LinearLayoutCompat(item.host), false)
}
