package unnamed

/** Removes [observer] from [lifecycle] on the thread it runs on. */
class RemoveObserverTask(val lifecycle: LifecycleRef, val observer: ObserverEntry, val kind: Int) : Runnable {
    override fun run() = lifecycle.removeObserver(observer)
}
