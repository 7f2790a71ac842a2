/*
 * Callers either use the typed SKU-details call or build a raw parcel and transact it under a
 * code.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel

/** The store's billing service interface: the SKU-details call, or a raw transaction. */
interface AidlService : ServiceBinder {
    /**
     * The reply Bundle is nullable, so callers must handle null.
     */
    fun getSkuDetailsExtraParams(apiVersion: Int, packageName: String, type: String, skus: Bundle, extras: Bundle): Bundle?

    fun obtainRequestParcel(): Parcel

    /**
     * Sends a parcel taken from obtainRequestParcel and returns the reply parcel.
     */
    fun transact(request: Parcel, code: Int): Parcel
}
