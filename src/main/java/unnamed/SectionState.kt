/*
 * LiveData of a section; update posts the value, so any thread may call it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/** The section a home block shows. */
class SectionState : MutableLiveData<NewsSections>() {
    fun update(section: NewsSections) = postValue(section)
}
