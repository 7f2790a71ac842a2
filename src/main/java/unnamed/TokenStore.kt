/*
 * Declares a token store that receives each token together with an int action.
 */
package unnamed

/** A library store of session tokens: a token is submitted with the action to apply to it. */
interface TokenStore {
    fun submit(token: SessionToken, action: Int)
}
