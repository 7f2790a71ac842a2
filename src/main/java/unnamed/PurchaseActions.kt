package unnamed

/** What the paywall asks the app to do: restore the user's purchases, take a purchase made, or tell that none was. */
enum class PurchaseActions { RESTORE, PURCHASED, NOT_PURCHASED }
