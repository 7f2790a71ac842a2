package unnamed

/** The signed-in user's account, as the screens see it. */
interface AccountHelper
