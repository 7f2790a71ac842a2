/*
 * Loads one issue's detail into LiveData. refresh resolves the issue id, then reads the issue's
 * rights state, its database marks, the title's other recent issues and every title id, while
 * uiState goes from loading to done or error. onIssue runs a suspend action on the shown issue
 * under the same loading and error states. reread reloads the rights and marks when an action
 * needs it.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * An issue's detail: the issue with the user's rights, the title's other last issues, and the
 * actions on it. Empty ids in [args] pick the newest issue (of the title, or of the catalogue).
 */
class MagViewModel(val repository: MagazineRepository, val args: MagArgs) : ViewModel() {
    val current = MutableLiveData<CurrentIssueWithRightState>()
    val lastIssues = MutableLiveData<List<Issue>>()
    val uiState = MutableLiveData(UiState(isLoading = true))

    /** Every title's id, for the list of all issues. */
    val titleIds = MutableLiveData<List<String>>()

    /** The shown issue's marks in the magazine database: downloaded, favourite. */
    val marks = MutableLiveData(false to false)

    init {
        refresh()
    }

    fun refresh() = run {
        uiState.value = UiState(isLoading = true)
        viewModelScope.launch {
            runCatching {
                val titleFilter = listOfNotNull(args.magId.takeIf { it.isNotEmpty() })
                // With no issue id, asks for one issue of the title, or of all titles when magId
                // is empty. An empty result makes first() throw, which ends in the error state.
                val issueId = args.issueId.ifEmpty { repository.issues(titleFilter, 1).first().id }
                val state = repository.currentIssue(issueId)
                marks.value = repository.marks(issueId)
                current.value = state
                // Asks for one more than LAST_ISSUES_COUNT so four can remain after the shown
                // issue is dropped. For example, five are fetched, the current one is removed and
                // four are kept.
                lastIssues.value = repository.issues(listOf(state.issueWithRight.title.id), LAST_ISSUES_COUNT + 1)
                    .filter { it.id != issueId }.take(LAST_ISSUES_COUNT)
                titleIds.value = repository.titles().map { it.id }
            }.onSuccess { uiState.value = UiState() }
                .onFailure { AppLog.log("issue: $it"); uiState.value = UiState(isError = true) }
        }
    }

    /** Runs [action] on the shown issue; a failure shows as an error. */
    fun onIssue(action: suspend (Issue) -> Unit): LiveData<UiState> {
        // When nothing is shown yet, returns the state unchanged and runs no action.
        val issue = current.value?.issueWithRight ?: return uiState
        uiState.value = UiState(isLoading = true)
        viewModelScope.launch {
            runCatching { action(issue) }
                .onSuccess { uiState.value = UiState() }
                .onFailure { AppLog.log("issue action: $it"); uiState.value = UiState(isError = true) }
        }
        return uiState
    }

    /** Reads the issue's rights and marks again, and shows it anew. */
    suspend fun reread(issueId: String) {
        val state = repository.currentIssue(issueId)
        marks.value = repository.marks(issueId)
        current.value = state
    }

    companion object {
        const val LAST_ISSUES_COUNT = 4
    }
}
