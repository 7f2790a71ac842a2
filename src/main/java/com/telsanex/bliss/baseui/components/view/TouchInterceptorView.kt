/*
 * ConstraintLayout that takes every touch from its children and feeds it to a gesture detector
 * built from a single-tap callback, making the whole area one tap target.
 */
package com.telsanex.bliss.baseui.components.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.SingleTapCallback
import unnamed.SingleTapListener

class TouchInterceptorView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

  private var gestureDetector: GestureDetector? = null

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // With no listener set there is no detector, and returning true still consumes the events.
    return gestureDetector?.onTouchEvent(event) ?: true
  }

  fun setOnSingleTapListener(listener: SingleTapCallback) {
    gestureDetector = GestureDetector(context, SingleTapListener(listener))
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // True for every event, so children never receive touches.
    return true
  }
}
