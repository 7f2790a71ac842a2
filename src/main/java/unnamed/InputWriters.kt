/*
 * Serializes GraphQL input values into an Apollo JsonWriter, with one static function for each
 * input type. Each function writes only name/value pairs, so the caller must open the enclosing
 * JSON object before the call and close it afterwards. Required fields are always written in a
 * fixed order. Optional fields are written only when they are Optional.Present, so an Absent field
 * leaves no key at all. Nested input objects are handed to their own adapters through obj(). A
 * custom scalar is resolved at call time from the CustomScalarAdapters passed in.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes GraphQL input values as JSON. Optional fields are written only when they are present.
 */
abstract class InputWriters : Adapter<Any> {
    companion object {
        @JvmStatic
        fun writeBookmarkInput(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: BookmarkInput,
        ) {
            // StringAdapter takes non-null values, so brand, bookmarkType, id and path are always
            // emitted.
            writer.name("brand")
            StringAdapter.toJson(writer, customScalarAdapters, value.brand)
            writer.name("bookmarkType")
            StringAdapter.toJson(writer, customScalarAdapters, value.bookmarkType)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("path")
            StringAdapter.toJson(writer, customScalarAdapters, value.path)
            // present() unwraps the Optional, and nullable() sits underneath it. As a result,
            // Optional.present(null) still writes "expire": null, while Optional.Absent omits the
            // key.
            if (value.expire is Optional.Present) {
                writer.name("expire")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.expire)
            }
        }

        @JvmStatic
        fun writePagingInput(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PagingInput,
        ) {
            writer.name("brand")
            StringAdapter.toJson(writer, customScalarAdapters, value.brand)
            writer.name("bookmarkType")
            StringAdapter.toJson(writer, customScalarAdapters, value.bookmarkType)
            // Both paging numbers are required Ints. For example, offset 20 and limit 10 write
            // "offset":20,"limit":10.
            writer.name("offset")
            IntAdapter.toJson(writer, customScalarAdapters, value.offset)
            writer.name("limit")
            IntAdapter.toJson(writer, customScalarAdapters, value.limit)
        }

        @JvmStatic
        fun writeMostPopularInput(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MostPopularInput,
        ) {
            if (value.where is Optional.Present) {
                writer.name("where")
                // obj() wraps whatever MostPopularWhereAdapter writes in its own nested JSON
                // object. nullable() lets a present null be written as a plain JSON null.
                MostPopularWhereAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.where)
            }
            writer.name("mostPopularSort")
            // The sort enum is written directly as its rawValue string, without going through an
            // adapter.
            writer.value(value.mostPopularSort.rawValue)
            if (value.limit is Optional.Present) {
                writer.name("limit")
                NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
            }
        }

        @JvmStatic
        fun writeRecommendedInput(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RecommendedInput,
        ) {
            writer.name("where")
            // Here where is neither Optional nor nullable, so a nested where object is always
            // written.
            WhereFilterAdapter.obj().toJson(writer, customScalarAdapters, value.where)
            if (value.whereRecommendedNews is Optional.Present) {
                writer.name("whereRecommmendedNews")
                RecommendedNewsWhereAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.whereRecommendedNews)
            }
            if (value.recommendedSize is Optional.Present) {
                writer.name("recommendedSize")
                NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.recommendedSize)
            }
        }

        @JvmStatic
        fun writeCursorSortInput(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CursorSortInput,
        ) {
            // Every CursorSortInput field is optional. An input whose four fields are all Absent
            // therefore adds nothing to the caller's object.
            if (value.where is Optional.Present) {
                writer.name("where")
                MostPopularWhereAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.where)
            }
            if (value.cursor is Optional.Present) {
                writer.name("cursor")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
            }
            if (value.limit is Optional.Present) {
                writer.name("limit")
                NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
            }
            if (value.sort is Optional.Present) {
                writer.name("sort")
                // The sort object is nested the same way as where, through obj() wrapped in
                // nullable() and present().
                SortAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sort)
            }
        }

        @JvmStatic
        fun writeProfileInput(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileInput,
        ) {
            // ProfileInput has only optional fields, so a profile update sends just the keys that
            // are Present.
            if (value.firstName is Optional.Present) {
                writer.name("firstName")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
            }
            if (value.lastName is Optional.Present) {
                writer.name("lastName")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
            }
            if (value.nickname is Optional.Present) {
                writer.name("nickname")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nickname)
            }
            if (value.namespaceProfile is Optional.Present) {
                writer.name("namespaceProfile")
                // The adapter for this custom scalar is taken from customScalarAdapters using
                // NamespaceProfileScalar's type. It is then given the same nullable and present
                // wrapping as the built-in scalars.
                customScalarAdapters.responseAdapterFor<Any>(NamespaceProfileScalar.type())
                        .nullable()
                        .present()
                        .toJson(writer, customScalarAdapters, value.namespaceProfile)
            }
        }

        @JvmStatic
        fun writeContentInput(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ContentPageInput,
        ) {
            writer.name("where")
            // A content page request always carries a where object. Size, cursor and limit follow
            // only when Present.
            WhereFilterAdapter.obj().toJson(writer, customScalarAdapters, value.where)
            if (value.contentSize is Optional.Present) {
                writer.name("contentSize")
                NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.contentSize)
            }
            if (value.afterContentCursor is Optional.Present) {
                writer.name("afterContentCursor")
                // The cursor is a nullable string. Passing Optional.present(null) sends an
                // explicit null cursor rather than leaving the key out.
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.afterContentCursor)
            }
            if (value.limit is Optional.Present) {
                writer.name("limit")
                NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
            }
        }
    }
}
