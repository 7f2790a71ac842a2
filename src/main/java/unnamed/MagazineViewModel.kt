/*
 * Loads the catalogue once, when the LiveData first becomes active. A failure is logged and an
 * empty list is emitted instead.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

/** The catalogue's issues, newest first; an empty list when the catalogue can't be reached. */
class MagazineViewModel(private val repository: MagazineRepository) : IssuePaginationViewModel() {
    val magazines: LiveData<List<Issue>> = liveData {
        emit(runCatching { repository.issues(emptyList()) }.getOrElse { AppLog.log("catalogue: $it"); emptyList() })
    }
}
