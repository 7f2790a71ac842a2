/*
 * Holds the saved-state holder, the provider getter and a cache of item content keyed by item key.
 */
package unnamed

/** Makes the content of a lazy layout's items, from the current item provider. */
class LazyItemContentFactory(val stateHolder: LazySaveableStateHolder, val itemProvider: () -> Any) {
    val cache = HashMap<Any, CachedItemContent>()
}
