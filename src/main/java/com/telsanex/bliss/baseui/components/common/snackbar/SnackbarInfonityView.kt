/*
 * Card-styled custom snackbar view that inflates its own layout into itself when constructed and
 * implements the snackbar content callbacks.
 */
package com.telsanex.bliss.baseui.components.common.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.milibris.prisma.hbr.R
import unnamed.SnackbarInfonityViewBinding
import unnamed.SnackbarCallbacks

internal class SnackbarInfonityView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, 0), SnackbarCallbacks {

  init {
    // Passing this as root attaches the layout's views directly as children of this card.
    LayoutInflater.from(context).inflate(R.layout.view_snackbar_infonity_view, this)
    SnackbarInfonityViewBinding.bind(this)
  }

  override fun animateContentOut(delay: Int) {
  }

  override fun animateContentIn(delay: Int, duration: Int) {
  }
}
