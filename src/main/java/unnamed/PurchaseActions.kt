package unnamed

/** What the paywall asks the app to do: restore the user's purchases, or take a purchase made. */
enum class PurchaseActions { RESTORE, PURCHASED }
