/*
 * Keeps a private ScreenRouter and declares no members of its own.
 */
package unnamed

class RouterFacade(private val screenRouter: ScreenRouter)
