/*
 * Supplies an addon entry whose live and preview views are the same inflated shop connector
 * button. The two differ only in the read-only flag given to the click listener. The item keeps no
 * saved state, handles no action tokens and has nothing to dispose.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.milibris.prisma.hbr.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Addon item that shows the shop connector button.
 */
class ShopConnectorItem(
    override val id: String,
    val host: FragmentActivity,
    val sessionDataSource: SessionDataSource,
    val defaultNavigator: Navigator,
    val addonAnalytics: AddonAnalytics
) : AddonItem {

    val stateFlow =
        MutableStateFlow(DefaultAddonState)

    /**
     * The button is created on first read by ShopConnectorInitializer, which is given this item.
     */
    val button by lazy(ShopConnectorInitializer(0, this))

    override fun getState(): StateFlow<*> = stateFlow

    override fun saveState(bundle: Bundle) {}

    override fun onRestore(bundle: Bundle) {}

    /**
     * The live view passes readOnly false to the click listener, while the preview passes true.
     */
    override fun createView(
        layoutInflater: LayoutInflater,
        parentView: LinearLayoutCompat
    ): View = createButton(
        inflater = layoutInflater,
        compat = parentView,
        readOnly = false
    )

    override fun createPreviewView(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat): View {
        return createButton(
            inflater = layoutInflater,
            compat = parentView,
            readOnly = true
        )
    }

    override fun handleAction(actionToken: ActionToken): Boolean = false

    override fun dispose() {}

    fun createButton(
        inflater: LayoutInflater,
        compat: LinearLayoutCompat,
        readOnly: Boolean
    ): MaterialButton {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller
        // attaches the view. The layout's root must be a MaterialButton, or the cast throws
        // ClassCastException.
        val rootView = inflater.inflate(R.layout.pmc_view_prisma_shop_connector, compat, false)
            ?: throw NullPointerException("rootView")
        val materialButton = rootView as MaterialButton
        materialButton.setOnClickListener(ItemClickListener(this, readOnly, 2))
        return materialButton
    }
}
