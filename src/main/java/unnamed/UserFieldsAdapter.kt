/*
 * Converts a user object to and from its GraphQL JSON response form. toJson writes six fields in a
 * fixed order, using the non-null string adapter for __typename and id and the nullable one for
 * the rest. fromJson matches each incoming name against RESPONSE_FIELDS by position, fills local
 * variables, and builds a User once selectName returns an index outside the list. __typename and
 * id are required, while the other four may be missing or null.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UserFieldsAdapter : Adapter<User> {

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: User
    ) {
        // The names written here must match RESPONSE_FIELDS so that output from toJson can be read
        // back by fromJson.
        writer.name("__typename")
        Adapters.StringAdapter
            .toJson(
                writer,
                customScalarAdapters,
                value.__typename
            )
        writer.name("id")
        Adapters.StringAdapter
            .toJson(
                writer,
                customScalarAdapters,
                value.id
            )
        writer.name("name")
        // With the nullable adapter, a null name, first name, last name or avatar URL is written
        // as JSON null rather than skipped.
        Adapters.NullableStringAdapter
            .toJson(
                writer,
                customScalarAdapters,
                value.name
            )
        writer.name(
            "firstName"
        )
        Adapters.NullableStringAdapter
            .toJson(
                writer,
                customScalarAdapters,
                value.firstName
            )
        writer.name(
            "lastName"
        )
        Adapters.NullableStringAdapter
            .toJson(
                writer,
                customScalarAdapters,
                value.lastName
            )
        writer.name(
            "avatarUrl"
        )
        Adapters.NullableStringAdapter
            .toJson(
                writer,
                customScalarAdapters,
                value.avatarUrl
            )
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): User {
        // All six start as null, so a field the response omits stays null, and a repeated field
        // overwrites the earlier value.
        var __typename: String? = null
        var id: String? = null
        var name: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var avatarUrl: String? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_FIELDS, so reordering that list without
            // reordering these branches would store values in the wrong variables.
            when (
                reader.selectName(
                    RESPONSE_FIELDS
                )
            ) {
                0 -> {
                    __typename =
                        Adapters.StringAdapter
                            .fromJson(
                                reader,
                                customScalarAdapters
                            )
                }

                1 -> {
                    id =
                        Adapters.StringAdapter
                            .fromJson(
                                reader,
                                customScalarAdapters
                            )
                }

                2 -> {
                    name =
                        Adapters.NullableStringAdapter
                            .fromJson(
                                reader,
                                customScalarAdapters
                            )
                }

                3 -> {
                    firstName =
                        Adapters.NullableStringAdapter
                            .fromJson(
                                reader,
                                customScalarAdapters
                            )
                }

                4 -> {
                    lastName =
                        Adapters.NullableStringAdapter
                            .fromJson(
                                reader,
                                customScalarAdapters
                            )
                }

                5 -> {
                    avatarUrl =
                        Adapters.NullableStringAdapter
                            .fromJson(
                                reader,
                                customScalarAdapters
                            )
                }

                else -> {
                    // The !! checks make __typename and id mandatory, and construction throws
                    // NullPointerException if either never appeared. For example, input with only
                    // id and name fails, while input with just __typename and id gives a User with
                    // four null fields.
                    return User(
                        __typename!!,
                        id!!,
                        name,
                        firstName,
                        lastName,
                        avatarUrl
                    )
                }
            }
        }
    }

    /**
     * This is the lookup table for selectName, and its order defines the branch indices in
     * fromJson.
     */
    val RESPONSE_FIELDS: List<String> =
        listOf(
            "__typename",
            "id",
            "name",
            "firstName",
            "lastName",
            "avatarUrl"
        )
}
