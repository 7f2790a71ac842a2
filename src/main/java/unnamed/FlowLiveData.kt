/*
 * asLiveData starts collecting once the LiveData gains observers, and cancels collection after a
 * timeout without them.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.toLiveData(): LiveData<T> = asLiveData()
