/*
 * Picks the view model by kind: kinds 1, 5 and any other unlisted kind read the magazine
 * repository from factory, while 2 and 4 ignore it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telsanex.bliss.ui.all.pager.pms.AllPMSViewModel
import com.telsanex.data.model.news.Category

/** A view-model factory over a screen's [factory] and one argument [arg]; [kind] picks the view model. */
class AssistedViewModelFactory(val kind: Int, val factory: Any?, val arg: Any?) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; kind alone decides, and the unchecked cast leaves a mismatch to
     * surface where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        // The brand's catalogue, for the issues pager.
        1 -> MagazineViewModel((factory as MagsViewModelFactory).repository)
        // Uses arg as a nullable Category, so a null arg is passed on.
        2 -> FogCategoryViewModel(arg as Category?)
        4 -> AllPMSViewModel()
        // An issue of a title, empty ids picking the newest.
        5 -> (arg as IssueId).let { MagViewModel((factory as MagsViewModelFactory).repository, MagArgs(it.magId ?: "", it.issueId ?: "")) }
        // The reader of the issue [arg].
        else -> ReaderViewModel((factory as MagsViewModelFactory).repository, arg as String)
    } as T
}
