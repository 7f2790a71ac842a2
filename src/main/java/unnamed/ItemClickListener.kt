/*
 * On a click, logs the click to analytics and then opens the shop; a read-only preview ignores
 * clicks entirely.
 */
package unnamed

import android.view.View

/** Opens the shop from the connector's button; a preview does nothing. */
class ItemClickListener(val item: ShopConnectorItem, val readOnly: Boolean, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (readOnly) return
        item.addonAnalytics.onClick(item.id)
        item.defaultNavigator.openShop(item.host)
    }
}
