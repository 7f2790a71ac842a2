package unnamed

import androidx.lifecycle.LiveData

/** Where the consent settings come from. */
interface ConsentSource {
    val cmpSegment: LiveData<*>
}
