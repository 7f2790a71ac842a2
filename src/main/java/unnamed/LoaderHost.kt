/*
 * Exposes the one ResultLoader that a loading block returns.
 */
package unnamed

/** Holds the loader whose result a loading block returns. */
interface LoaderHost {
    val loader: ResultLoader
}
