/*
 * Holds a navigation back stack entry's id, destination id, arguments and saved state so they can
 * go into a Parcel. instantiate later rebuilds a NavBackStackEntry from them with a given context,
 * destination, lifecycle state and view model provider. The parcel constructor must read fields in
 * the exact order writeToParcel writes them.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.internal.NavContext

/** Parcelable snapshot of a [NavBackStackEntry] from which the entry can be rebuilt. */
class SavedEntryState
private constructor(
    val entryId: String,
    val destinationId: Int,
    val arguments: Bundle?,
    val savedState: Bundle,
) : Parcelable {
    // saveState writes the entry's state into a fresh Bundle.
    constructor(entry: NavBackStackEntry) : this(
        entry.id,
        entry.destination.id,
        entry.arguments,
        Bundle().apply { entry.saveState(this) },
    )

    // The id and saved state are required, so !! throws if the parcel lacks them; arguments may be
    // null.
    constructor(inParcel: Parcel) : this(
        inParcel.readString()!!,
        inParcel.readInt(),
        inParcel.readBundle(SavedEntryState::class.java.classLoader),
        inParcel.readBundle(SavedEntryState::class.java.classLoader)!!,
    )

    fun instantiate(
        context: Context,
        destination: NavDestination,
        hostLifecycleState: Lifecycle.State,
        viewModel: NavViewModelStoreProvider?,
    ): NavBackStackEntry {
        // The arguments get the context's class loader so that custom Parcelables inside them can
        // be unmarshalled.
        arguments?.classLoader = context.classLoader
        return NavBackStackEntry.create(
            NavContext(context), destination, arguments, hostLifecycleState, viewModel, entryId, savedState)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The order is string, int, bundle, bundle, which the parcel constructor reads back the same
    // way.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeInt(destinationId)
        parcel.writeBundle(arguments)
        parcel.writeBundle(savedState)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedEntryState> = ParcelableFactory(20)
    }
}
