package unnamed

/** The token to hand back for [account]: its stored one, while it is valid. */
fun fetchAuthToken(account: AccountInfo, name: String): String? =
    account.peekToken(name)?.takeIf { MessagingUtils.parseToken(it)?.isValid == true }
