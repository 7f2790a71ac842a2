package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telsanex.avengers.kiosk.ui.downloaded.DownloadedMagViewModel

/** Builds the kiosk's view models over the magazine repository. */
class MagsViewModelFactory(val repository: MagazineRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        DownloadedMagViewModel::class.java -> DownloadedMagViewModel(repository, IssueHelper(repository))
        else -> MagazineViewModel(repository)
    } as T
}
