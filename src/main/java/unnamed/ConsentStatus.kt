package unnamed

/** The user's answer to the consent request; the ordinal is its stored code. */
enum class ConsentStatus {
  UNKNOWN,
  NOT_ANSWERED,
  GRANTED,
  DECLINED,
  ;

  /** Whether the user has answered either way. */
  fun isDecided(): Boolean = this == GRANTED || this == DECLINED
}
