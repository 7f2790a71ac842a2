/*
 * Provides a base activity that inflates a view binding, wires the toolbar and Up navigation, and
 * keeps at most one current snackbar. onCreate optionally sets up a Material container transform
 * for shared-element enter and return, then calls super, builds the binding through createBinding
 * and sets its root as content. Subclasses supply createBinding and may override toolbarId and
 * isTransitionsEnabled. The resumed flag is set in onResume and cleared in onPause, which also
 * clears the tracking-visibility flag, and screen tracking fires only while resumed. Both finish
 * and supportNavigateUpTo are final and call ActivityExit.afterFinish after the framework exit.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.view.ViewCompat
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.platform.MaterialArcMotion
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback

abstract class BaseBindingActivity<B : ViewBinding> : AppCompatActivity(), SnackbarHost, TrackedScreen {
    /**
     * Set in onCreate from createBinding; reading it before then throws because it is lateinit.
     */
    lateinit var binding: B

    /**
     * True between onResume and onPause; trackScreenView checks it.
     */
    @JvmField
    var resumed: Boolean = false

    /**
     * Cleared in onPause; setVisibleForTracking is its only other writer in this class.
     */
    private var visibleForTracking = false

    override val isVisibleForTracking: Boolean
        get() = visibleForTracking

    override fun setVisibleForTracking(visibleForTracking: Boolean) {
        this.visibleForTracking = visibleForTracking
    }

    /**
     * It is never assigned in this class, so it must be set from outside before its first read, or
     * the access throws.
     */
    final override lateinit var trackingHelper: AnalyticsManager

    /**
     * Returns null, so no screen info is offered unless a subclass overrides this.
     */
    override fun getScreenInfo(): Lazy<*>? {
        return null
    }

    open val isTransitionsEnabled: Boolean
        get() = true

    override fun showSnackbarRes(res: Int) {
        val msg = getString(res)
        this.showSnackbar(msg)
    }

    override fun showSnackbarWithFlag(snackbar: Snackbar, bottomNavigationShown: Boolean) {
        this.showSnackbarAnchored(snackbar, null, bottomNavigationShown)
    }

    final override fun finish() {
        super.finish()
        ActivityExit.afterFinish(this)
    }

    /**
     * With the default -1 no view is found, so the support action bar is set to null.
     */
    open val toolbarId: Int
        get() = -1

    abstract fun createBinding(): B

    override fun onCreate(savedInstanceState: Bundle?) {
        // This setup runs before super.onCreate and setContentView because window features must be
        // requested before content is added; it is skipped below API 27 or when a subclass
        // disables transitions.
        if (this.isTransitionsEnabled && Build.VERSION.SDK_INT >= 27) {
            this.window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            this.setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            this.window.setSharedElementsUseOverlay(false)
            val transition = MaterialContainerTransform()
            transition.isHoldAtEndEnabled = false
            transition.isDrawDebugEnabled = false
            transition.drawingViewId = android.R.id.content
            transition.startViewId = -1
            transition.endViewId = -1
            transition.containerColor = 0
            transition.startContainerColor = 0
            transition.endContainerColor = 0
            transition.scrimColor = 1375731712
            transition.isElevationShadowEnabled = Build.VERSION.SDK_INT >= 28
            transition.startElevation = -1.0f
            transition.endElevation = -1.0f
            transition.addTarget(android.R.id.content)
            transition.setDuration(300)
            transition.setPathMotion(MaterialArcMotion())
            // These assignments overwrite the values set above: duration 500 with a 50 ms delay,
            // the colours and scrim at 0, no elevation shadow, elevations 0 and 9. Change these
            // lines, not the earlier ones.
            transition.startContainerColor = 0
            transition.containerColor = 0
            transition.endContainerColor = 0
            transition.scrimColor = 0
            transition.setDuration(500L)
            transition.setStartDelay(50L)
            transition.isElevationShadowEnabled = false
            transition.startElevation = 0.0f
            transition.endElevation = 9.0f
            this.window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            val contentView = this.findViewById<View>(android.R.id.content)
            // The content view gets the transition name "transitionDetail", which a shared element
            // must carry to pair with this screen.
            ViewCompat.setTransitionName(contentView, "transitionDetail")
            this.setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            // The same transition object serves both enter and return.
            this.window.setSharedElementEnterTransition(transition)
            this.window.setSharedElementReturnTransition(transition)
        }

        super.onCreate(savedInstanceState)
        // createBinding is called once per onCreate, and its root becomes the whole content view.
        this.binding = this.createBinding()
        this.setContentView(this.binding.root)
        this.setSupportActionBar(this.findViewById<Toolbar>(this.toolbarId))
        // The home button is enabled only when the activity has a parent activity.
        val homeEnabled = NavUtils.getParentActivityIntent(this) != null
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(homeEnabled)
            actionBar.setDisplayHomeAsUpEnabled(homeEnabled)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the current snackbar and drops the reference, so it does not outlive the
        // destroyed activity.
        if (this.currentSnackbar != null) {
            val snackbar = this.currentSnackbar
            (snackbar as Snackbar).dismiss()
        }
        this.currentSnackbar = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no parent intent, Up finishes after the transition. If the task must be recreated or
        // this is the task root, the back stack is rebuilt. Otherwise Up goes to the parent in the
        // current task.
        if (item.getItemId() == android.R.id.home) {
            val targetHomeIntent = this.getSupportParentActivityIntent()
            if (targetHomeIntent == null) {
                this.supportFinishAfterTransition()
            } else if (!this.supportShouldUpRecreateTask(targetHomeIntent) && !this.isTaskRoot()) {
                this.supportNavigateUpTo(targetHomeIntent)
            } else {
                val stackBuilder = TaskStackBuilder.create(this)
                stackBuilder.addNextIntentWithParentStack(targetHomeIntent)
                stackBuilder.startActivities()
            }
            // Home is always consumed here, so it never reaches super.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        setVisibleForTracking(false)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Called after resumed is set, so the check in trackScreenView passes.
        trackScreenView()
    }

    open fun trackScreenView() {
        // Outside the onResume to onPause span, calls do nothing; ScreenTracking receives the
        // activity itself.
        if (resumed) {
            ScreenTracking.trackScreen(this)
        }
    }

    final override fun supportNavigateUpTo(upIntent: Intent) {
        super.supportNavigateUpTo(upIntent)
        ActivityExit.afterFinish(this)
    }

    /**
     * Holds the last snackbar given to showSnackbarAnchored, so a newer one can dismiss it and
     * onDestroy can release it.
     */
    var currentSnackbar: BaseTransientBottomBar<*>? = null

    fun showSnackbar(message: String) {
        // Goes through showSnackbarWithFlag, which by default calls showSnackbarAnchored with no
        // anchor and bottom navigation not shown, so a subclass override changes this path too.
        val snackbar = Snackbar.make(this.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
        this.showSnackbarWithFlag(snackbar, false)
    }

    /**
     * A different snackbar replaces the current one, and the old one is dismissed. Passing the
     * current instance again only re-anchors it.
     */
    fun showSnackbarAnchored(snackbar: Snackbar, anchor: BottomNavigationView?, bottomNavigationShown: Boolean) {
        // The anchor is applied even when the same snackbar is passed again; a null anchor clears
        // any earlier one.
        snackbar.setAnchorView(anchor)
        if (snackbar != this.currentSnackbar) {
            if (this.currentSnackbar != null) {
                (this.currentSnackbar as Snackbar).dismiss()
            }
            this.currentSnackbar = snackbar
        }

        // Shown only when not already shown. With bottom navigation shown, gravity becomes 49 on
        // either layout-params type before show().
        if (!snackbar.isShownOrQueued) {
            if (bottomNavigationShown) {
                // 49 = top | center horizontal
                val layoutParams = snackbar.view.getLayoutParams()
                if (layoutParams is FrameLayout.LayoutParams) {
                    (snackbar.view.getLayoutParams() as FrameLayout.LayoutParams).gravity = 49
                    // The layout params are set again so the view picks up the changed gravity.
                    snackbar.view.setLayoutParams(snackbar.view.getLayoutParams())
                } else if (layoutParams is CoordinatorLayout.LayoutParams) {
                    (snackbar.view.getLayoutParams() as CoordinatorLayout.LayoutParams).gravity = 49
                    snackbar.view.setLayoutParams(snackbar.view.getLayoutParams())
                }
                snackbar.show()
            } else {
                snackbar.show()
            }
        }
    }
}
