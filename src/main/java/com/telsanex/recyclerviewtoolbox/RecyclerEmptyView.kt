/*
 * Swaps a RecyclerView and a separate empty view according to the adapter's item count, watching
 * the adapter for changes.
 */
package com.telsanex.recyclerviewtoolbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that shows its empty view instead of itself while its adapter has no item. */
class RecyclerEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var emptyView: View? = null

    /**
     * Only the calls that can change the item count are handled; range changes and moves keep it.
     */
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = update()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        update()
    }

    /**
     * The observer leaves the old adapter before the new one is set, so only the current adapter
     * drives the visibility.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        update()
    }

    /**
     * A pager's page held off screen may be detached in the middle of a layout pass, which clears the layout requests of
     * the views above this one but not its own (asked for when its items arrived): attached again, it asks again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // requestLayout also reaches the parents, so the tree lays out again.
        if (isLayoutRequested) requestLayout()
    }

    /**
     * With no empty view set, only this view's visibility changes; no adapter counts as empty.
     */
    private fun update() {
        val empty = (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        visibility = if (empty) View.GONE else View.VISIBLE
    }
}
