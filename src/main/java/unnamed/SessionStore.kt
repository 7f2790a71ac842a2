/*
 * Interface with no members that types the session store SessionClient is constructed with.
 */
package unnamed

interface SessionStore
