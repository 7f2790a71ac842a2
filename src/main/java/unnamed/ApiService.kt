/*
 * Declares the news REST endpoints as Retrofit suspend calls that answer raw JSON maps, plus
 * helpers that turn them into models: categories become Category objects, category news goes
 * through NewsDto.from, and pendingState reads one flag of the subscription answer.
 */
package unnamed

import com.telsanex.data.model.news.Category
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The news REST API; its answers are read as JSON maps (see [NewsDto.from]). */
interface ApiService {
    /** The news home's categories, in their order: each has an id, a slug and a title. */
    @GET("categories")
    suspend fun getCategoriesJson(): List<Map<String, Any?>>

    /** A category's news list, in the list's order. */
    @GET("categories/{id}/news")
    suspend fun getCategoryNewsJson(@Path("id") categoryId: String, @Query("limit") limit: Int): List<Map<String, Any?>>

    /** One news. */
    @GET("news/{id}")
    suspend fun getNewsJson(@Path("id") apiId: String): Map<String, Any?>

    /** The account's bookmarks: each has a type and an id. */
    @GET("account/bookmarks")
    suspend fun getBookmarks(): List<Map<String, Any?>>

    /**
     * Bookmarks the item of that type and id on the account; the answer map is returned as it
     * came.
     */
    @PUT("account/bookmarks/{type}/{id}")
    suspend fun addBookmark(@Path("type") type: String, @Path("id") id: String): Map<String, Any?>

    /**
     * Removes the bookmark that addBookmark set for the same type and id pair.
     */
    @DELETE("account/bookmarks/{type}/{id}")
    suspend fun removeBookmark(@Path("type") type: String, @Path("id") id: String): Map<String, Any?>

    /** The account's subscription: "pending" is true while it moves to another account. */
    @GET("account/subscription")
    suspend fun getSubscriptionJson(): Map<String, Any?>

    /**
     * True only when pending is the Boolean true: a missing field, false or the string "true" give
     * false, and a failed request gives an error result instead of throwing.
     */
    suspend fun pendingState(): ApiResult<Boolean> = ApiResult.of { getSubscriptionJson()["pending"] == true }
}

/**
 * Each category gets 0 as its first argument; id must be a string or the cast throws, while slug
 * and title may be null.
 */
suspend fun ApiService.getCategories() =
    getCategoriesJson().map { Category(0, it["id"] as String, it["slug"] as String?, it["title"] as String?) }

/**
 * limit is sent as the limit query parameter, and each entry of the answer becomes a news through
 * NewsDto.from.
 */
suspend fun ApiService.getCategoryNews(categoryId: String, limit: Int) = getCategoryNewsJson(categoryId, limit).map(NewsDto::from)
