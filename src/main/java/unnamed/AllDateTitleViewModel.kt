package unnamed

import androidx.lifecycle.ViewModelProvider

/** The view models of one year's issues of a title, made by the kiosk's [factory]. */
class AllDateTitleViewModel(val factory: MagsViewModelFactory, val id: Int, val year: Int, val name: String) :
    ViewModelProvider.Factory by factory
