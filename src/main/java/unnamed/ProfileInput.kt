package unnamed

import com.apollographql.apollo.api.Optional

/** The account profile's fields to change; Absent ones stay as they are. */
data class ProfileInput(
    val firstName: Optional<String?> = Optional.Absent,
    val lastName: Optional<String?> = Optional.Absent,
    val nickname: Optional<String?> = Optional.Absent,
    val namespaceProfile: Optional<Any?> = Optional.Absent,
)
