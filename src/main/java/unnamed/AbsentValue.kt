package unnamed

import com.apollographql.apollo.api.Optional

/** Apollo's Optional.Absent: a variable or input field left out of the request. */
typealias AbsentValue = Optional.Absent
