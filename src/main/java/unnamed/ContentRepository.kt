/*
 * Fetches content through an Apollo client and turns each result into a ContentPage or
 * ContentResponse. Every public method builds a fresh ApolloContentRepository over the shared,
 * lazily built apiClient, always with brand HBR, and calls one fetch method. Each method then
 * reads the ResultHolder the same way. The success flag comes from whether the result is
 * ResultHolder.Success, the message from the first error, and the payload from the response data.
 * Apart from the client, no state is kept between calls.
 */
package unnamed

import android.content.Context
import com.telsanex.data.model.news.Category
import java.time.ZoneOffset
import okhttp3.OkHttpClient

open class ContentRepository(
    val context: Context,
    val okHttpClient: OkHttpClient,
    private val apiContentConfig: ApiContentConfig
): ApiRepository {

    /**
     * Built on first use and then reused by every call; the config is handed over as a lambda that
     * always returns the instance given to the constructor.
     */
    val apiClient by lazy {
        Api.client(
            context = context,
            okHttpClient = okHttpClient,
            apiContentConfig = { apiContentConfig }
        )
    }

    suspend fun getHome(): ContentPage {
        val response = ApolloContentRepository(
            apolloClient = apiClient.apolloClient,
            brand = ContentTypeEnum.HBR
        ).fetchHome()

        // The id here and homeData below both come from casting the payload to HomeData, so a
        // missing response or missing data gives a null id and null homeData rather than an error.
        val homeId = (response.responseOrNull()?.data as HomeData?)?.home?.id
        // Passed as the first ContentPage argument; it is true only when the result is
        // ResultHolder.Success.
        val sameVersion = response is ResultHolder.Success<*>
        val homeData = (response.responseOrNull()?.data as HomeData?)?.let { data ->
            val home = data.home
            // keep only the rich content of each block
            val contentBlocks = home.blocks?.map { block ->
                block.copy(content = block.content.filter { it.format == "RICH" })
            }
            HomeData(home.copy(blocks = contentBlocks))
        }
        // Only the first error's message is kept, and it is null when there are no errors.
        val errorMessage = response.responseOrNull()?.errors?.firstOrNull()?.message

        return ContentPage(
            sameVersion,
            false,
            null,
            errorMessage,
            homeId,
            homeData
        )
    }

    /**
     * Lists rich content for one category, always sorted by CategorySort.mostreadWeek, and passes
     * include, exclude and typeFloat straight through to the query.
     */
    suspend fun getCategory(
        category: Category,
        typeFloat: Int,
        include: List<String>,
        exclude: List<String>,
    ) = ApolloContentRepository(
        apolloClient = apiClient.apolloClient,
        brand = ContentTypeEnum.HBR
    ).fetchContentList(
        null,
        null,
        category.apiId,
        null,
        ContentTypeEnum.RICH,
        CategorySort.mostreadWeek,
        typeFloat,
        include,
        exclude,
    ).let { response ->
        ContentResponse(
            response is ResultHolder.Success<*>,
            response.responseOrNull()?.errors?.firstOrNull()?.message,
            response.responseOrNull()?.data
        )
    }

    /**
     * Unlike getCategory, the category may be null, which sends a null id, and sort, order, the
     * mostread mode and limit all come from the caller.
     */
    suspend fun getFilteredPage(
        category: Category?,
        sort: String,
        order: String,
        mostread: CategorySort,
        limit: Int?,
        include: List<String>,
        exclude: List<String>,
    ) = ApolloContentRepository(
        apolloClient = apiClient.apolloClient,
        brand = ContentTypeEnum.HBR
    ).fetchIssues(
        null,
        null,
        category?.apiId,
        null,
        sort,
        order,
        ContentTypeEnum.RICH,
        mostread,
        limit,
        include,
        exclude,
    ).let { response ->
        ContentResponse(
            response is ResultHolder.Success<*>,
            response.responseOrNull()?.errors?.firstOrNull()?.message,
            response.responseOrNull()?.data
        )
    }

    suspend fun getDetail(
        brand: String,
        slug: String?,
        typeFloat: Int?,
        orientation: String?,
    ): ContentPage {
        // Ensures a leading slash: "news/item" becomes "/news/item", "/news/item" is left as is,
        // and a null slug stays null.
        val decodedSlug = slug?.let {
            if (!it.startsWith("/")) "/$it" else it
        }
        // The caller's brand goes into the article query itself, while the repository is still
        // built with HBR.
        val response = ApolloContentRepository(
            apolloClient = apiClient.apolloClient,
            brand = ContentTypeEnum.HBR
        ).fetchArticle(
            null,
            brand,
            decodedSlug,
            typeFloat,
            orientation
        )

        // The id is read the same way as in getHome, but from ArticleData, and the full data is
        // returned unfiltered.
        val articleId = (response.responseOrNull()?.data as ArticleData?)?.article?.id
        val sameVersion = response is ResultHolder.Success<*>
        return ContentPage(
            sameVersion,
            false,
            null,
            response.responseOrNull()?.errors?.firstOrNull()?.message,
            articleId,
            response.responseOrNull()?.data
        )
    }

    suspend fun getItemsByIds(
        ids: List<String>,
        filterList: ArrayList<String>,
    ): ContentResponse {
        // Hands filterList first and ids second to fetchFilteredItems, which is the reverse of
        // this method's parameter order.
        val response = ApolloContentRepository(
            apolloClient = apiClient.apolloClient,
            brand = ContentTypeEnum.HBR
        ).fetchFilteredItems(
            filterList,
            ids
        )

        return ContentResponse(
            response is ResultHolder.Success<*>,
            response.responseOrNull()?.errors?.firstOrNull()?.message,
            response.responseOrNull()?.data
        )
    }

    suspend fun getSlideshow(
        brand: String,
        threadId: Int?,
        genericId: String?
    ): ContentResponse {
        // A threadId of zero or below is sent as null, so only positive ids reach the query.
        val response = ApolloContentRepository(
            apolloClient = apiClient.apolloClient,
            brand = ContentTypeEnum.HBR
        ).fetchSlideshow(
            brand,
            threadId?.takeIf { it > 0 },
            genericId,
            90,
            null,
            6
        )

        // A response without data yields null, but data with no slideshow throws, so that error
        // leaves getSlideshow instead of being returned in ContentResponse.
        val data = (response.responseOrNull()?.data as SlideshowData?)?.let { slideshowData ->
            slideshowData.slideshow?.let {
                // A genericId from the caller wins over the slideshow's own generic id, and
                // missing image or video lists become empty lists.
                Slideshow(
                    it.id,
                    it.slug,
                    it.cover?.image?.url,
                    genericId ?: it.generic?.id,
                    it.slideshows.orEmpty(),
                    it.images?.items?.filterNotNull()?.mapNotNull { article ->
                        val resource = article.image ?: return@mapNotNull null
                        // Null entries and entries without an image are skipped, so the image list
                        // can be shorter than the items.
                        Image(
                            resource.source,
                            resource.serie?.node?.name,
                            resource.metadata?.title,
                            resource.metadata?.size?.toFloat(),
                            resource.metadata?.credit,
                            resource.metadata?.caption
                        )
                    } ?: emptyList(),
                    it.videos?.items?.filterNotNull()?.mapNotNull { article ->
                        val resource = article.video as? VideoNode ?: return@mapNotNull null
                        // Only videos that are VideoNode are kept; the date becomes an
                        // OffsetDateTime at UTC, and a missing duration or thumbnail ratio falls
                        // back to 0.
                        Video(
                            resource.id,
                            resource.title,
                            resource.date?.instant?.atOffset(ZoneOffset.UTC),
                            resource.duration?.value?.toInt() ?: 0,
                            resource.thumbnail?.image?.ratio?.toFloat() ?: 0f,
                            resource.thumbnail?.image?.url,
                            resource.thumbnail?.image?.source
                        )
                    } ?: emptyList()
                )
            } ?: throw IllegalStateException("slideshow does not exist")
        }

        // The success flag and message come from the raw response, independent of how the
        // slideshow was mapped.
        return ContentResponse(
            response is ResultHolder.Success<*>,
            response.responseOrNull()?.errors?.firstOrNull()?.message,
            data
        )
    }
}
