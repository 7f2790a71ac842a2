/*
 * A FrameLayout that also acts as a lifecycle observer, which tracks layout and scroll changes of
 * the window it sits in. At construction it registers a global layout listener and a
 * scroll-changed listener on its ViewTreeObserver. release() removes both, and the owner's
 * onDestroy calls release(). Most settings come from getters that return fixed values, and
 * container hands back the view itself.
 */
package tv.zenbetix.adsmanager.banner.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.AdContext
import unnamed.HeaderView

class BannerView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0), DefaultLifecycleObserver {

    private val adContext: AdContext?
        get() = null

    private val headerView: HeaderView?
        get() = null

    /**
     * Built on each read, so with adAlias null this reads "BannerView alias=null".
     */
    private val logTag: String
        get() = "BannerView alias=$adAlias"

    private val adAlias: String?
        get() = null

    private val fixHeight: Int?
        get() = null

    private val keepVisibleOnError: Boolean
        get() = false

    private val showDebugView: Boolean
        get() = false

    private val showLoadingIndicator: Boolean
        get() = false

    /**
     * Callers that add content through container are adding children straight to this FrameLayout.
     */
    val container: ViewGroup
        get() = this

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * This runs only if the view has been added as an observer to a Lifecycle. Destroying that
     * owner then unregisters the tree listeners.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    fun release() {
        // Both listeners that init registers are removed here.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block must stay below
     * layoutListener and scrollListener or it would register them before they are assigned.
     */
    init {
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

}
