package unnamed

import android.view.View

fun View.visibility() { visibility = View.VISIBLE }

fun View.invisible() { visibility = View.INVISIBLE }

fun View.visible() { visibility = View.VISIBLE }

fun View.gone() { visibility = View.GONE }

fun View.showView() { visibility = View.VISIBLE }

fun View.hideView() { visibility = View.INVISIBLE }

fun View.collapseView() { visibility = View.GONE }
