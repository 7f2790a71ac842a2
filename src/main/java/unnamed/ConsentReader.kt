package unnamed

import kotlinx.coroutines.flow.Flow

/** Where the user's consent choices can be read. */
interface ConsentReader {
    /** Each consent choice, the current one first. */
    val consents: Flow<Consent>
}
