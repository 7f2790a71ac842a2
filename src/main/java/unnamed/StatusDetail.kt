package unnamed

/** Why a StatusRecord has its status. */
enum class StatusDetail { EXPIRED, CANCELLED }
