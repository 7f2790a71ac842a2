/*
 * Picks a view model by its exact class and builds it over one shared repository. Any class not
 * listed gets a MagazineViewModel. of takes the repository and the purchase helper from the
 * application's component.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.kiosk.ui.downloaded.DownloadedMagViewModel
import com.telsanex.avengers.kiosk.ui.favorites.FavoriteMagViewModel
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagViewModel
import com.telsanex.avengers.kiosk.ui.userlist.UserListViewModel

/** Builds the kiosk's view models over the magazine repository and the store's purchases. */
class MagsViewModelFactory(val repository: MagazineRepository, val inAppHelper: InAppHelper) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        DownloadedMagViewModel::class.java -> DownloadedMagViewModel(repository, IssueHelper(repository))
        PurchasedMagViewModel::class.java ->
            PurchasedMagViewModel(inAppHelper, (repository as MagazineRepositoryImpl).dataSource.localSource.database, IssueHelper(repository))
        FavoriteMagViewModel::class.java -> FavoriteMagViewModel(repository)
        UserListViewModel::class.java -> UserListViewModel(repository)
        else -> MagazineViewModel(repository)
    } as T

    companion object {
        /** The factory over the app's component. */
        fun of(context: Context): MagsViewModelFactory {
            // Needs the application context to be an AvengersApplication.
            val component = (context.applicationContext as AvengersApplication).component
            return MagsViewModelFactory(component.magazineRepository.get() as MagazineRepository, component.inAppHelper.get() as InAppHelper)
        }
    }
}
