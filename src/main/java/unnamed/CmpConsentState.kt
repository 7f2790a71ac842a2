package unnamed

import java.time.LocalDateTime

/** The consent platform's answer and when the user gave it (UTC). */
data class CmpConsentState(val status: ConsentStatus, val choiceDate: LocalDateTime?)
