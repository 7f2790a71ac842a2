/*
 * Implements Lazy so it can back a by-delegated property; the view model is fetched through
 * ViewModelProvider on first read and cached.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/** The owner's view model of that class, made by the owner's default factory on first use. */
class ActivityViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Lazy<VM> {
    private var cached: VM? = null

    /**
     * ownerProducer runs only on that first read, so the owner can be supplied after this object
     * is built.
     */
    override val value: VM
        get() = cached ?: ViewModelProvider(ownerProducer())[viewModelClass.java].also { cached = it }

    /**
     * False until value has been read once.
     */
    override fun isInitialized(): Boolean = cached != null
}
