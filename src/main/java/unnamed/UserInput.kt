/*
 * Holds nullable user fields, and toString labels them with its own names, not the property names.
 */
package unnamed

data class UserInput(
    val userId: String?,
    val hashEmailSha256: String?,
    val isSignup: Boolean?,
    val hasPmsAccount: Boolean?
) {
    override fun toString(): String = "_User(id=$userId, hashEmailSHA256=$hashEmailSha256, isSignup=$isSignup, hasPMSAccount=$hasPmsAccount)"
}
