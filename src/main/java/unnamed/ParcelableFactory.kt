/*
 * Chooses what to create from a Parcel by kind; only kind 20 is handled, and it builds a
 * SavedEntryState.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Parcelable creators of several classes; [kind] 20 makes a [SavedEntryState]. */
class ParcelableFactory<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * Any other kind throws IllegalArgumentException, here and in newArray.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        // The state reads its own fields from the parcel.
        20 -> SavedEntryState(source)
        else -> throw IllegalArgumentException("Unknown parcelable kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        // Returns an array of the given size with every element null.
        20 -> arrayOfNulls<SavedEntryState>(size)
        else -> throw IllegalArgumentException("Unknown parcelable kind $kind")
    } as Array<T>
}
