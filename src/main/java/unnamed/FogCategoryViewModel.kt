package unnamed

import androidx.lifecycle.ViewModel
import com.telsanex.data.model.news.Category

/** The view model of a category's block, for [category]. */
class FogCategoryViewModel(val category: Category?) : ViewModel()
