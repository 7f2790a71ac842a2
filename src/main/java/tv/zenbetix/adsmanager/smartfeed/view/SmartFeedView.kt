/*
 * A FrameLayout that also acts as a lifecycle observer, for a feed of ads. When the owner is
 * destroyed, onDestroy calls release(). The other lifecycle callbacks do nothing, and its alias,
 * loading flag and scroll container come from getters with fixed values.
 */
package tv.zenbetix.adsmanager.smartfeed.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

@SuppressLint("ViewConstructor")
class SmartFeedView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0), DefaultLifecycleObserver {

    /**
     * With adAlias null this reads "SmartFeedView alias=null".
     */
    private val logTag: String
        get() = "SmartFeedView alias=$adAlias"

    private val adAlias: String?
        get() = null

    private val showLoadingIndicator: Boolean
        get() = false

    val scrollContainer: ViewGroup?
        get() = null

    /**
     * This runs only after the view is added as an observer to a Lifecycle.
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
    }

    /** Asks for an ad that fits the view's new size; this stand-in serves none. */
    fun reloadAd() {
    }

}
