package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Base activity: the layout comes from createBinding, the toolbar from toolbarId, and screen
 * tracking follows the resume state. It holds at most one current snackbar.
 */
internal abstract class BaseBindingActivity : ds(), SnackbarHost, TrackedScreen {
    lateinit var binding: l8a

    @JvmField
    var resumed: Boolean = false

    private var visibleForTracking = false

    override val isVisibleForTracking: Boolean
        get() = visibleForTracking

    override fun setVisibleForTracking(visibleForTracking: Boolean) {
        this.visibleForTracking = visibleForTracking
    }

    final override lateinit var trackingHelper: AnalyticsProvider

    override fun getScreenInfo(): LazyValue<*>? {
        return null
    }

    open val isTransitionsEnabled: Boolean
        get() = true

    override fun showSnackbarRes(res: Int) {
        val msg = getString(res)
        this.showSnackbar(msg)
    }

    override fun showSnackbarWithFlag(snackbar: ov8, b: Boolean) {
        this.showSnackbarAnchored(snackbar, null, b)
    }

    final override fun finish() {
        super.finish()
        ActivityExit.afterFinish(this)
    }

    open val toolbarId: Int
        get() = -1

    abstract fun createBinding(): l8a

    override fun onCreate(savedInstanceState: Bundle?) {
        // Shared-element setup runs only on API 27+ when isTransitionsEnabled. It must come before
        // super.onCreate and setContentView, because window features have to be requested before
        // content is set.
        if (this.isTransitionsEnabled && Build.VERSION.SDK_INT >= 27) {
            this.window.requestFeature(13)
            this.setExitSharedElementCallback(sb5())
            this.window.setSharedElementsUseOverlay(false)
            val transition = qb5()
            transition.a = false
            transition.b = false
            transition.c = android.R.id.content
            transition.d = -1
            transition.e = -1
            transition.f = 0
            transition.g = 0
            transition.h = 0
            transition.i = 1375731712
            transition.j = Build.VERSION.SDK_INT >= 28
            transition.k = -1.0f
            transition.l = -1.0f
            transition.addTarget(16908290)
            transition.setDuration(300)
            transition.setPathMotion(ma5())
            // These assignments overwrite the values set above: duration 500 with a 50 ms delay,
            // g/f/h/i at 0, j false, k 0 and l 9. Change these lines, not the earlier ones.
            transition.g = 0
            transition.f = 0
            transition.h = 0
            transition.i = 0
            transition.setDuration(500L)
            transition.setStartDelay(50L)
            transition.j = false
            transition.k = 0.0f
            transition.l = 9.0f
            this.window.requestFeature(13)
            val contentView = this.findViewById<View>(16908290)
            t8a.v(contentView, "transitionDetail")
            this.setEnterSharedElementCallback(sb5())
            this.window.setSharedElementEnterTransition(transition)
            this.window.setSharedElementReturnTransition(transition)
        }

        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, and the toolbar lookup must come after it,
        // so findViewById can see the inflated layout.
        this.binding = this.createBinding()
        this.setContentView(this.binding.getRoot())
        this.setSupportActionBar(this.findViewById<Toolbar>(this.toolbarId))
        // The home button is enabled only when bw.E(this) returns non-null.
        val homeEnabled = bw.E(this) != null
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            actionBar.n()
            actionBar.m(homeEnabled)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the current snackbar through a(3) and drops the reference, so it does not
        // outlive the destroyed activity.
        if (this.currentSnackbar != null) {
            val snackbar = this.currentSnackbar
            (snackbar as ov8).a(3)
        }
        this.currentSnackbar = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no parent intent, p8.a(this) handles Up. If the task must be recreated or this is
        // the task root, the back stack is rebuilt through pf9. Otherwise Up goes to the parent in
        // the current task.
        if (item.getItemId() == android.R.id.home) {
            val targetHomeIntent = this.getSupportParentActivityIntent()
            if (targetHomeIntent == null) {
                p8.a(this)
            } else if (!this.supportShouldUpRecreateTask(targetHomeIntent) && !this.isTaskRoot()) {
                this.supportNavigateUpTo(targetHomeIntent)
            } else {
                val stackBuilder = pf9(this)
                stackBuilder.a(targetHomeIntent)
                stackBuilder.e()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause, so trackScreenView does nothing until the next onResume.
        resumed = false
        setVisibleForTracking(false)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        trackScreenView()
    }

    /**
     * Calls made while paused are ignored, so a subclass calling this later cannot report a hidden
     * screen.
     */
    open fun trackScreenView() {
        if (resumed) {
            ScreenTracking.trackScreen(this)
        }
    }

    /**
     * Kept final, like finish, so ActivityExit.afterFinish runs on both exit paths.
     */
    final override fun supportNavigateUpTo(upIntent: Intent) {
        super.supportNavigateUpTo(upIntent)
        ActivityExit.afterFinish(this)
    }

    var currentSnackbar: jc0? = null

    fun showSnackbar(message: String) {
        val snackbar = ov8.j(null, this.findViewById(16908290), message, -1)
        this.showSnackbarWithFlag(snackbar, false)
    }

    /**
     * A different snackbar replaces the current one, and the old one gets a(3). Passing the
     * current instance again only re-anchors it.
     */
    fun showSnackbarAnchored(snackbar: ov8, anchor: BottomNavigationView?, bottomNavigationShown: Boolean) {
        snackbar.f(anchor)
        if (snackbar != this.currentSnackbar) {
            if (this.currentSnackbar != null) {
                (this.currentSnackbar as ov8).a(3)
            }
            this.currentSnackbar = snackbar
        }

        // Shown only when c() is false. With bottom navigation shown, gravity becomes 49 on either
        // layout-params type before l().
        if (!snackbar.c()) {
            if (bottomNavigationShown) {
                // 49 = top | center horizontal
                val layoutParams = snackbar.i.getLayoutParams()
                if (layoutParams is FrameLayout.LayoutParams) {
                    (snackbar.i.getLayoutParams() as FrameLayout.LayoutParams).gravity = 49
                    snackbar.i.setLayoutParams(snackbar.i.getLayoutParams())
                } else if (layoutParams is ko1) {
                    (snackbar.i.getLayoutParams() as ko1).c = 49
                    snackbar.i.setLayoutParams(snackbar.i.getLayoutParams())
                }
                snackbar.l()
            } else {
                snackbar.l()
            }
        }
    }
}
