/*
 * Holds a user's identity fields with value-based equality. Two instances are equal when all four
 * nullable fields match, and hashCode combines the same four fields, so equal objects hash alike.
 */
package unnamed

class UserInfo(
    val id: String?,
    val hashEmailSHA256: String?,
    val isSignup: Boolean?,
    val hasPMSAccount: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false
        if (this.id != other.id) return false
        if (isSignup != other.isSignup) return false
        if (hasPMSAccount != other.hasPMSAccount) return false
        if (hashEmailSHA256 != other.hashEmailSHA256) return false
        return true
    }

    /**
     * Multiplies by 31 at each step and counts a null field as 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (isSignup?.hashCode() ?: 0)
        result = 31 * result + (hasPMSAccount?.hashCode() ?: 0)
        result = 31 * result + (hashEmailSHA256?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "_User(id=$id, isSignup=$isSignup, hasPMSAccount=$hasPMSAccount, hashEmailSHA256=$hashEmailSHA256)"
    }
}
