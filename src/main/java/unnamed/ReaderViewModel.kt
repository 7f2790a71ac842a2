/*
 * Reads the issue through MagazineRepositoryImpl's local source, so the repository must be that
 * class. pages follows the issue's page rows as they change, while lastSeenPage is read once.
 * onPageShown stores the page without waiting for the write.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telsanex.data.model.magazine.Magazine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The pages of a downloaded issue, and where the user is in it. */
class ReaderViewModel(val repository: MagazineRepository, val issueId: String) : ViewModel() {
    private val localSource = (repository as MagazineRepositoryImpl).dataSource.localSource

    /** The magazine read, once known. */
    val magazine = MutableLiveData<Magazine>()

    /** The loaded pages, in order. */
    val pages: LiveData<List<PageFile>> = localSource.database.issueQueries
        .select_pages(issueId) { PageFile(it.getLong(0)!!, it.getString(2)) }
        .asFlow().mapToList(localSource.dispatchers.io).asLiveData()

    /** The page the user last saw (0: none). */
    val lastSeenPage: LiveData<Long> = liveData {
        // When no page is stored, the query gives null, which is emitted as 0.
        emit(withContext(localSource.dispatchers.io) { localSource.database.issueQueries.lastSeenPage(issueId) } ?: 0L)
    }

    fun onPageShown(page: Int) {
        // Launched in viewModelScope, so a write still running when the view model is cleared is
        // cancelled.
        viewModelScope.launch { repository.setLastSeenPage(issueId, page) }
    }
}
