package unnamed

/** Where the account bindings read the user's account. */
interface AccountRepository
