package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import com.telsanex.data.model.news.Category

/** A category block's holder: the owner of its view model, the factory and the category. */
class WrapperHolder(val owner: ViewModelStoreOwner, val viewModelFactory: Any?, val category: Category?)
