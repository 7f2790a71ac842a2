/*
 * Builds the app's views directly on a themed context under Robolectric: the snackbar view, a
 * dialog from DialogHolder and a StickyScrollView. The scroll view is never attached to a window,
 * so the sticky test measures and lays it out itself before scrolling.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.milibris.prisma.hbr.R
import com.telsanex.bliss.baseui.components.common.snackbar.SnackbarInfonityView
import com.telsanex.bliss.baseui.components.view.StickyScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    /**
     * Views are built against the app's theme instead of the bare application context.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_App)

    @Test
    fun snackbarViewInflatesItsLayout() {
        val view = SnackbarInfonityView(context)
        assertNotNull(view.findViewById<TextView>(R.id.snackbar_text))
        assertEquals("Kiosk", context.getString(R.string.app_name))
    }

    @Test
    fun aBuiltDialogIsTheOneShownAndItsDismissDropsTheCallback() {
        val holder = DialogHolder(context, 0).apply { containerView = TextView(context); callback = Any() }
        val dialog = holder.buildDialog(context)
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        // Idling runs whatever dismiss posted to the main looper before the callback is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(holder.callback)
    }

    @Test
    fun stickyViewPinsPastItsOffsetAndTellsOnlyChanges() {
        val scroll = StickyScrollView(context)
        val content = FrameLayout(context)
        val sticky = View(context)
        content.addView(View(context), FrameLayout.LayoutParams(100, 2000))
        // The sticky view sits 300 px down, overlapping a 2000 px child, so the content is far
        // taller than the 400 px viewport.
        content.addView(sticky, FrameLayout.LayoutParams(100, 50).apply { topMargin = 300 })
        scroll.addView(content)
        val events = mutableListOf<String>()
        scroll.setStickyEventListener(object : StickyListener {
            override fun onSticked() { events += "sticked" }
            override fun onUnsticked() { events += "unsticked" }
        })
        scroll.setStickyView(sticky)
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        scroll.layout(0, 0, 100, 400)
        // The offset is the sticky view's top margin of 300 px.
        assertEquals(300, scroll.computeStickyOffset())
        scroll.scrollTo(0, 450)
        scroll.scrollTo(0, 500)
        // At scroll 500 the view is pinned by moving it down 500 − 300 = 200. The earlier scroll
        // to 450 had already stuck it, so only one sticked event is logged.
        assertEquals(200f, sticky.translationY)
        scroll.scrollTo(0, 100)
        // Scrolling back to 100, above the offset, puts the view back in place and sends a single
        // unsticked event.
        assertEquals(0f, sticky.translationY)
        assertEquals(listOf("sticked", "unsticked"), events)
    }
}
