/*
 * Holds the signed-in user's identity fields and parses them from a JSON object.
 */
package unnamed

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.jsonReader
import okio.Buffer
import org.json.JSONObject

/** The signed-in user, as the account API's UserFields give it. */
data class User(
    val __typename: String,
    val id: String,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
) {
    /**
     * fromJson turns the JSONObject back into text, writes it to an okio buffer and reads it
     * through the user-fields adapter with no custom scalar adapters registered.
     */
    companion object {
        /** Reads the user from the account API's answer, through its GraphQL adapter. */
        fun fromJson(json: JSONObject): User =
            UserFieldsAdapter.obj().fromJson(Buffer().writeUtf8(json.toString()).jsonReader(), CustomScalarAdapters.Empty)
    }
}
