/*
 * Collects subscriptions under the bag's lock until disposed is set; after that, add disposes the
 * newcomer at once. disposeAll disposes a given list and ignores null.
 */
package unnamed

import io.reactivex.rxjava3.disposables.Disposable

/** The subscriptions of one tracking setup, disposed together when it is set up again. */
class DisposableBag {
    /**
     * Volatile so a read outside the lock sees the latest value; add reads it again under the
     * lock.
     */
    @Volatile
    var disposed = false
    var resources: MutableList<Disposable>? = ArrayList()

    /** Keeps the subscription until the bag is disposed; a disposed bag disposes it at once. */
    fun add(disposable: Disposable) {
        synchronized(this) {
            if (!disposed) {
                (resources ?: ArrayList<Disposable>().also { resources = it }) += disposable
                // Returning here keeps a kept subscription from reaching the dispose below.
                return
            }
        }
        // Runs outside the lock, so a disposable's own teardown never runs while the bag is held.
        disposable.dispose()
    }

    companion object {
        fun disposeAll(resources: List<Disposable>?) {
            resources?.forEach { it.dispose() }
        }
    }
}
