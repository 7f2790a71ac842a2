/*
 * Sets out an addon item's whole life: it builds a full or a preview view into a
 * LinearLayoutCompat parent, exposes its state as a StateFlow, saves and restores through a
 * Bundle, takes action tokens, and is disposed at the end.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import kotlinx.coroutines.flow.StateFlow

/** An item the account screens add to their content: its views, state and actions. */
interface AddonItem {
    val id: String
    fun getState(): StateFlow<*>
    fun saveState(bundle: Bundle)
    fun onRestore(bundle: Bundle)
    fun createView(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat): View
    fun createPreviewView(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat): View
    /**
     * The Boolean reports whether the item took the token.
     */
    fun handleAction(actionToken: ActionToken): Boolean
    fun dispose()
}
