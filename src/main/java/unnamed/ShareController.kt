/*
 * Holds a dispatcher provider and a share helper, both fixed at construction.
 */
package unnamed

class ShareController(private val dispatchers: DispatcherProvider, private val shareHelper: ShareHelper)
