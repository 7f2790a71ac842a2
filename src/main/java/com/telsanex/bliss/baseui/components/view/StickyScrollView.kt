package com.telsanex.bliss.baseui.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.core.view.ViewCompat
import com.milibris.prisma.hbr.R
import unnamed.StickyListener

class StickyScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : NestedScrollView(context, attrs, 0) {

  // the view that sticks to the top of the scroll view
  var stickyView: View? = null
    private set

  // set while the sticky view's removal animates, so taps during it are ignored
  var isAnimatingStickyView = false

  // whether removing the sticky view animates it away
  var animateStickyViewRemoval = true
  private var stickyViewOffset = 0 // computed during layout, used to translate the sticky view
  private var stickyEnabled = false
  private var stickyViewTopOffset = 0 // you can also specify an optional offset for the sticky view
  private var stickyEventListener: StickyListener? = null

  /**
   * Holds the last state reported to the listener. Callbacks fire only when the computed state
   * differs from it.
   */
  private var viewSticked = false

  init {
    val ta = context.obtainStyledAttributes(attrs, R.styleable.StickyScrollStyleable)
    val stickyViewId = ta.getResourceId(R.styleable.StickyScrollStyleable_stickyViewId, 0)
    stickyViewId.takeIf { it != 0 }?.also { viewId ->
      // the children are inflated after this constructor, so the view is looked up once attached
      post { findViewById<View?>(viewId)?.also {
        setStickyView(it)
      } }
    }
    ta.recycle()
  }

  /**
   * when our layout changes, the view may have changed its position. recompute the sticky offset
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    // This must run after super lays out the children, since it reads their final top values.
    stickyViewOffset = computeStickyOffset()
    updateStickyPosition()
  }

  /**
   * updates the sticky view position on every scroll change
   *
   * @param l    = currentX
   * @param t    = currentY
   * @param oldl = previousX
   * @param oldt = previousY
   */
  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    updateStickyPosition()
  }

  /**
   * With no sticky view set this stays false, so clearing always ends in the unsticked state.
   */
  private fun updateStickyPosition() {
    var isCurrentlySticked = false
    stickyView?.let { sView ->
      if (scrollY > stickyViewOffset) {
        // we're scrolled past stickyView; pin it by translation and raise its elevation above the scrolling content
        isCurrentlySticked = true
        // Example: with offset 300 and scrollY 450, translationY is 150. That keeps the view
        // stickyViewTopOffset below the visible top.
        val translate = scrollY - stickyViewOffset
        stickyView?.translationY = translate.toFloat()
        ViewCompat.setElevation(sView, Float.MAX_VALUE)
      } else {
        stickyView?.translationY = 0f
        // sticky view returns to scrolling, so we take the elevation off
        ViewCompat.setElevation(sView, 0f)
      }
    }
    if (isCurrentlySticked != viewSticked) {
      setViewSticked(isCurrentlySticked)
    }
  }

  fun setStickyEventListener(stickyEventListener: StickyListener) {
    this.stickyEventListener = stickyEventListener
  }

  /**
   * set a view as the one that will stick to the top of the scroll view
   */
  fun setStickyView(view: View) {
    // The previously pinned view is released first so it does not stay translated and elevated.
    if (viewSticked) {
      clearStickyView()
    }

    stickyView = view
    // one layout once the tree is laid out: a layout on each layout would never end
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        requestLayout()
        stickyEnabled = true
      }
    })
  }

  /**
   * Clears and removes this sticky view
   */
  fun clearStickyView() {
    stickyView?.let {
      it.translationY = 0f
      ViewCompat.setElevation(it, 0f)
    }

    stickyViewOffset = NO_OFFSET
    stickyView = null
    setViewSticked(false)
  }

  /**
   * set the offset for the sticky view to be fixed at the top of the scroll view
   */
  fun setStickyViewTopOffset(topOffset: Int) {
    stickyViewTopOffset = topOffset
  }

  /**
   * compute the offset of the sticky view from the top of the ScrollView's inner ViewPane
   * as we have to traverse the view tree we must call this during onLayout() and remember the result
   * so we can use it later to translate our view and fake the sticky view positioning
   */
  fun computeStickyOffset(): Int {
    return stickyView?.let { sView ->
      // traverse up the view tree until you find a view such that it's parent is only the direct child of the scrollview, and then compute the offset
      var offset = sView.top // start with the sticky view's own top
      var parent = sView.parent
      // The walk stops once parent is the scroll view's direct child. That child's own top is not
      // added, so the offset is measured within it.
      while (parent != null && parent.parent != null && parent.parent != this@StickyScrollView) {
        if (parent is View) {
          offset += parent.top
        }
        parent = parent.parent
      }

      // we subtract the sticky offset here; that way when we pin the top of the view to the scrollView
      // we can still have additional space at top if specified
      offset - stickyViewTopOffset
    } ?: NO_OFFSET
  }

  /**
   * sets the view to sticked state and calls appropriate callbacks that subscribers may have added
   */
  private inline fun setViewSticked(value: Boolean) {
    // This repeats the caller's check so that direct callers such as clearStickyView also notify
    // only on a real change.
    if (viewSticked != value) {
      viewSticked = value
      if (value) stickyEventListener?.onSticked() else stickyEventListener?.onUnsticked()
    }
  }

  companion object {
    const val NO_OFFSET = 0
  }
}
