/*
 * Fetches GraphQL content for one brand and wraps each result in ResultHolder. Every public fetch
 * builds an Apollo query from its arguments, runs it with toDeferred().await(), and returns
 * ResultHolder.Success with the response. Exceptions become ResultHolder.Failure, while other
 * throwables propagate. Nullable arguments are turned into Optional.Absent or Optional.Present,
 * either directly or through QueryFactory helpers. The brand property feeds the home kind or root
 * query of every request. fetchArticle is the only fetch that goes through buildRichQuery, so it
 * can attach a header before the call runs.
 */
package unnamed

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse as Response
import com.apollographql.apollo.api.Optional

/**
 * Repository for fetching content from the GraphQL API.
 *
 * Uses suspend functions with [ResultHolder] return type.
 */
class ApolloContentRepository(
    val apolloClient: ApolloClient,
    val brand: ContentTypeEnum
) {

    init {
        // This runs for both constructors, because the secondary constructor delegates to the
        // primary one.
        AppUtils.ensureInitialized()
    }

    /**
     * Delegates to the primary constructor with the same client and brand.
     */
    constructor(apolloClient: ApolloClient, brand: ContentTypeEnum, variant: Int) : this(apolloClient, brand)

    /**
     * The call comes from buildRichQuery and is not yet executed, so the optional header can be
     * added before it is awaited.
     */
    suspend fun fetchArticle(
        id: Int?,
        subscriptionId: String?,
        subscriptionPosition: String?,
        minimalPrice: Int?,
        subscriptionToken: String?
    ): ResultHolder<Response<*>> =
        runCatching {
            buildRichQuery(brand, id, subscriptionId, subscriptionPosition, minimalPrice)
                .apply {
                    // A null token adds no header at all. The header is never sent with an empty
                    // value.
                    if (subscriptionToken != null) {
                        addHttpHeader("X-SUBSCRIPTION-TOKEN", subscriptionToken)
                    }
                }
                .toDeferred()
                .await()
        }
            .map { ResultHolder.Success(it) }
            .getOrElse {
                // runCatching catches every Throwable, so non-Exception throwables such as Errors
                // are rethrown here. Only Exceptions are turned into Failure, and the same rule
                // repeats in each fetch below.
                if (it !is Exception) throw it
                ResultHolder.Failure(it)
            }

    suspend fun fetchSlideshow(
        subscriptionId: String?,
        id: Int?,
        subscriptionPosition: String?,
        page: Int?,
        host: String?,
        limit: Int?
    ): ResultHolder<Response<*>> =
        runCatching {
            // A null page, host or limit becomes Optional.Absent, so that variable is left out of
            // the request instead of being sent as null. For example, page = 2 and host = null
            // send only page.
            apolloClient
                .query(
                    SlideshowQuery(
                        QueryFactory.rootQuery(brand, ContentTypeEnum.SLIDESHOW, subscriptionId, id, subscriptionPosition),
                        if (page == null) Optional.Absent else Optional.Present(page),
                        if (host == null) Optional.Absent else Optional.Present(host),
                        if (limit != null) Optional.Present(limit) else Optional.Absent
                    )
                )
                .toDeferred()
                .await()
        }.map { ResultHolder.Success(it) }
            .getOrElse {
                if (it !is Exception) throw it
                ResultHolder.Failure(it)
            }

    /**
     * Only brand varies here. The section is always a default HomeSection wrapped in Present.
     */
    suspend fun fetchHome(): ResultHolder<Response<*>> =
        runCatching {
            apolloClient
                .query(
                    HomeQuery(
                        HomeInput(
                            QueryFactory.homeKind(brand),
                            Optional.Present(HomeSection())
                        )
                    )
                )
                .toDeferred()
                .await()
        }.map { ResultHolder.Success(it) }
            .getOrElse {
                if (it !is Exception) throw it
                ResultHolder.Failure(it)
            }

    /**
     * minimalPrice is non-null and always sent as Present. sortField is passed through unchanged.
     */
    suspend fun fetchContentList(
        indexId: String?,
        subscriptionId: String?,
        searchId: String?,
        showSubscription: String?,
        articleSize: ContentTypeEnum?,
        sortField: CategorySort?,
        minimalPrice: Int,
        excludedItems: List<String>?,
        items: List<String>?
    ): ResultHolder<Response<*>> =
        runCatching {
            // Each nullable argument is mapped by its own QueryFactory helper, so this method does
            // not decide how null is encoded for those fields.
            apolloClient
                .query(
                    ContentListQuery(
                        Optional.Present(
                            ContentInput(
                                QueryFactory.homeKind(brand),
                                articleIssueType = QueryFactory.pair(searchId, showSubscription),
                                articleSubType = QueryFactory.articleSubType(subscriptionId),
                                type = QueryFactory.type(articleSize),
                                exclude = QueryFactory.exclude(items),
                                issuePageToken = QueryFactory.issuePageToken(indexId),
                                issueSubType = QueryFactory.issueSubType(excludedItems)
                            )
                        ),
                        sortField,
                        Optional.Present(minimalPrice)
                    )
                )
                .toDeferred()
                .await()
        }.map { ResultHolder.Success(it) }
            .getOrElse {
                if (it !is Exception) throw it
                ResultHolder.Failure(it)
            }

    /**
     * This uses the same ItemsQuery as fetchIssues but leaves its three trailing variables Absent.
     */
    suspend fun fetchFilteredItems(liveBloggingId: ArrayList<String>?, flux: List<String>?): ResultHolder<Response<*>> =
        runCatching {
            apolloClient
                .query(
                    ItemsQuery(
                        Optional.Present(
                            ContentInput(
                                QueryFactory.homeKind(brand),
                                filter = if (!flux.isNullOrEmpty()) {
                                    // A filter is sent only for a non-empty flux. Both null and
                                    // emptyList() give Absent, so no filter is applied.
                                    Optional.Present(FilterInput(values = Optional.Present(ListFilter(flux, Optional.Absent))))
                                } else Optional.Absent,
                                sort = if (!liveBloggingId.isNullOrEmpty()) {
                                    // Sort values follow the same rule: a null or empty
                                    // liveBloggingId list leaves sort Absent.
                                    Optional.Present(SortInput(values = Optional.Present(SortList(liveBloggingId))))
                                } else Optional.Absent
                            )
                        ),
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent
                    )
                )
                .toDeferred()
                .await()
        }.map { ResultHolder.Success(it) }
            .getOrElse {
                if (it !is Exception) throw it
                ResultHolder.Failure(it)
            }

    /**
     * Most arguments go into QueryFactory.issueInput. token, orderWorkflowId and sub fill the
     * three trailing ItemsQuery slots, and each becomes Absent when null.
     */
    suspend fun fetchIssues(
        subscriptionId: String?,
        showSubscription: String?,
        zoneWorkflowType: String?,
        articleSize: String?,
        initial: String?,
        token: String?,
        view: ContentTypeEnum?,
        sub: CategorySort?,
        orderWorkflowId: Int?,
        page: List<String>?,
        items: List<String>?
    ): ResultHolder<Response<*>> =
        runCatching {
            apolloClient
                .query(
                    ItemsQuery(
                        Optional.Present(
                            QueryFactory.issueInput(
                                brand,
                                view,
                                subscriptionId,
                                showSubscription,
                                zoneWorkflowType,
                                articleSize,
                                initial,
                                page,
                                items
                            )
                        ),
                        if (token == null) Optional.Absent else Optional.Present(token),
                        if (orderWorkflowId == null) Optional.Absent else Optional.Present(orderWorkflowId),
                        if (sub != null) Optional.Present(sub) else Optional.Absent
                    )
                )
                .toDeferred()
                .await()
        }.map { ResultHolder.Success(it) }
            .getOrElse {
                if (it !is Exception) throw it
                ResultHolder.Failure(it)
            }

    /**
     * The call is returned unexecuted, so callers can add headers first. The brand parameter, not
     * the property, drives both rootQuery and homeKind, and a null minimalPrice is left out of the
     * variables.
     */
    fun buildRichQuery(
        brand: ContentTypeEnum,
        id: Int?,
        subscriptionId: String?,
        subscriptionPosition: String?,
        minimalPrice: Int?
    ): ApolloCall<*> =
        apolloClient.query(
            RichQuery(
                QueryFactory.rootQuery(brand, ContentTypeEnum.RICH, subscriptionId, id, subscriptionPosition),
                Optional.Present(
                    RichInput(
                        QueryFactory.homeKind(brand),
                        Optional.Present(RichList(Optional.Present(RichType.RICH))),
                        Optional.Present(SectionList(Optional.Present(SectionType.ARTICLE)))
                    )
                ),
                if (minimalPrice == null) Optional.Absent else Optional.Present(minimalPrice)
            )
        )
}
