package unnamed

/** The user's answer to the consent request; the ordinal is its stored code. */
enum class ConsentStatus {
  UNKNOWN,
  NOT_ANSWERED,
  GRANTED,
  DECLINED,
}
