package unnamed

import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.bliss.ui.devices.DeviceListFragment
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.data.model.magazine.Magazine
import com.telsanex.data.model.news.Category
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.Job

/**
 * Single-argument callback shared by several call sites; [caseId] selects the behaviour,
 * [target] and [source] carry the captured values of that call site.
 */
class CaseDispatchFunction(
    val caseId: Int,
    val target: Any?,
    val source: Any?
) : Function1<Any?, Any?> {

    fun mapCursor(cursor: SqlCursor): Any? {
        when (caseId) {
            7 -> {
                val function = target as Function15<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val queries = source as AdapterQueries
                val id = cursor.getString(0)!!
                val name = cursor.getString(1)!!
                val dateText = cursor.getString(2)
                val date = if (dateText != null) {
                    (queries.extraAdapters as NewsAdapters).dateAdapter.decode(dateText) as LocalDate
                } else {
                    null
                }
                val label = cursor.getString(3)
                val summary = cursor.getString(4)
                val countValue = cursor.getLong(5)
                val count = if (countValue != null) {
                    (queries.adapters.countAdapter.decode(countValue) as Number).toInt()
                } else {
                    null
                }
                val cover = CursorReads.readAdapted(cursor, 6, queries.adapters.coverAdapter)
                val adapters = queries.adapters
                val pages = CursorReads.readAdapted(cursor, 7, adapters.pagesAdapter)
                val size = CursorReads.readAdaptedOrNull(cursor, 8, adapters.sizeAdapter)
                val enabled = cursor.getBoolean(9)!!
                val reference = cursor.getString(10)!!
                return function.invoke(
                    id, name, date, label, summary, count, cover, pages, size, enabled, reference,
                    cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14)
                )
            }
            8 -> {
                val function = target as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val id = cursor.getString(0)!!
                val name = cursor.getString(1)!!
                val label = cursor.getString(2)
                val enabled = cursor.getBoolean(3)!!
                val format = CursorReads.readAdapted(cursor, 4, (source as AdapterQueries).adapters.formatAdapter)
                val visible = cursor.getBoolean(5)!!
                return function.invoke(id, name, label, enabled, format, visible)
            }
            9 -> {
                val function = target as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val id = cursor.getString(0)!!
                val itemsText = cursor.getString(1)
                val items = if (itemsText != null) {
                    ((source as TableQueries).adapters as ListAdapters).listAdapter.decode(itemsText) as List<*>
                } else {
                    null
                }
                val label = cursor.getString(2)
                val enabled = cursor.getBoolean(3)!!
                val link = cursor.getString(4)
                val timestamp = cursor.getLong(5)!!
                return function.invoke(id, items, label, enabled, link, timestamp)
            }
            10 -> {
                val function = target as Function2<Any?, Any?, Any?>
                val id = cursor.getString(0)!!
                val timeAdapter = ((source as TableQueries).adapters as NewsAdapters).timeAdapter
                val timestamp = cursor.getLong(1)!!
                return function.invoke(id, timeAdapter.decode(timestamp))
            }
            11 -> {
                val function = target as Function15<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val id = cursor.getString(0)!!
                val name = cursor.getString(1)
                val dateText = cursor.getString(2)
                val date = if (dateText != null) {
                    ((source as TableQueries).adapters as NewsAdapters).dateAdapter.decode(dateText) as LocalDate
                } else {
                    null
                }
                val queries = source as TableQueries
                val number = CursorReads.readAdaptedOrNull(cursor, 3, (queries.adapters as NewsAdapters).numberAdapter)
                val enabled = cursor.getBoolean(4)!!
                val label = cursor.getString(5)
                val summary = cursor.getString(6)
                val link = cursor.getString(7)
                val author = cursor.getString(8)
                val adapters = queries.adapters as NewsAdapters
                val list = CursorReads.readAdapted(cursor, 9, adapters.listAdapter)
                val visible = cursor.getBoolean(10)!!
                val featured = cursor.getBoolean(11)!!
                val map = CursorReads.readAdapted(cursor, 12, adapters.mapAdapter)
                val score = cursor.getDouble(13)!!
                val timestamp = cursor.getLong(14)!!
                return function.invoke(
                    id, name, date, number, enabled, label, summary, link, author, list, visible, featured, map,
                    score, timestamp
                )
            }
            12 -> {
                val function = target as Function3<Any?, Any?, Any?, Any?>
                val id = cursor.getString(0)!!
                return function.invoke(
                    id,
                    cursor.getString(1),
                    CursorReads.readAdapted(cursor, 2, ((source as TableQueries).adapters as NewsAdapters).extraAdapter)
                )
            }
            else -> {
                val function = target as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val id = cursor.getLong(0)!!
                val name = cursor.getString(1)!!
                val label = cursor.getString(2)
                val summary = cursor.getString(3)
                val queries = source as TableQueries
                val value = CursorReads.readAdapted(cursor, 4, (queries.adapters as AdapterPair).valueAdapter)
                val enabled = cursor.getBoolean(5)!!
                val dateAdapter = (queries.adapters as AdapterPair).dateAdapter
                val dateText = cursor.getString(6)!!
                return function.invoke(id, name, label, summary, value, enabled, dateAdapter.decode(dateText))
            }
        }
    }

    fun bindStatement(statement: SqlPreparedStatement) {
        when (caseId) {
            27 -> {
                val args = target as StatementArgs
                val kind = args.kind
                statement.bindString(0, args.id)
                statement.bindLong(
                    1,
                    ((source as AdapterQueries).extraAdapters as TimestampAdapters).timestampAdapter.encode(args.date) as Long?
                )
            }
            28 -> {
                val args = target as StatementArgs
                val kind = args.kind
                statement.bindString(0, args.id)
                statement.bindLong(
                    1,
                    ((source as AdapterQueries).extraAdapters as TimestampAdapters).timestampAdapter.encode(args.date) as Long?
                )
            }
            else -> {
                val args = target as PageArgs
                statement.bindString(0, args.id)
                statement.bindLong(
                    1,
                    ((source as AdapterQueries).extraAdapters as TimestampAdapters).timestampAdapter.encode(args.date) as Long?
                )
                statement.bindLong(2, args.limit)
                statement.bindLong(3, args.offset)
            }
        }
    }

    fun runTransaction(transaction: TransactionWithoutReturn) {
        when (caseId) {
            13 -> {
                val favoriteSync = target as FavoriteSync
                val articleQueries = (favoriteSync.database as AppDatabase).articleQueries
                val mapper = FavoriteIdsMapper.INSTANCE
                val storedFavorites = createQuery(
                    286364502,
                    arrayOf("article"),
                    articleQueries.driver,
                    "Article.sq",
                    "favoriteIds",
                    "SELECT id_issue, id_article, title, favorite FROM article WHERE favorite = 1",
                    FavoriteIdsRowMapper(mapper, 0)
                ).executeAsList() as Iterable<*>
                val favorites = source as List<*>
                for (item in storedFavorites) {
                    val stored = item as FavoriteArticle
                    val match = favorites.firstOrNull { (it as FavoriteArticle).id == stored.id }
                    // A stored favorite missing from the new list is unmarked in the database
                    if (match == null) {
                        val articleId = stored.articleId()
                        val issueId = stored.issueId()
                        val queries = (favoriteSync.database as AppDatabase).articleQueries
                        (queries.driver as SqlDriver).execute(
                            -1064437204,
                            "UPDATE article\nSET favorite = 0,\nfavorite_state = 0,\nfavorite_synced= 1\nWHERE id_article = ? AND id_issue = ?",
                            ArticleKeyBinder(articleId, issueId, 0)
                        )
                        queries.notifyQueries(-1064437204, QueryListeners.favoriteUpdated)
                    }
                }
                for (item in favorites) {
                    val favorite = item as FavoriteArticle
                    favoriteSync.saveFavorite(favorite.issueId(), favorite.articleId(), favorite.favoriteState())
                    favoriteSync.syncFavorite(favorite.issueId(), favorite.articleId())
                }
            }
            14 -> {
                val entries = target as List<*>
                val queries = source as TableQueries
                for (entry in entries) {
                    queries.saveEntry((entry as StoredEntry).id)
                }
            }
            22 -> {
                val apiIds = ArrayList<String>()
                val categories = target as List<*>
                val repository = source as StoredCategoryRepository
                categories.forEachIndexed { index, item ->
                    val category = item as Category
                    apiIds.add(category.apiId)
                    val queries = (repository.database as FeedDatabase).categoryQueries
                    val apiId = category.apiId
                    val slug = category.slug
                    val title = category.title
                    val root = category.isRoot
                    val displayType = category.displayType
                    StatementRunner.execute(queries, UpsertCategory(queries, index + 10, root, displayType, apiId, slug, title))
                    queries.notifyQueries(-1938261357, QueryListeners.categoryUpserted)
                }
                val queries = (repository.database as FeedDatabase).categoryQueries
                val sql = "DELETE FROM Category WHERE apiId NOT IN " + FeedQueries.createArguments(apiIds.size)
                (queries.driver as SqlDriver).execute(null, sql, StringListBinder(5, apiIds))
                queries.notifyQueries(613455973, QueryListeners.categoryDeleted)
            }
            23 -> {
                val repository = target as NewsRepository
                val news = source as NewsDetailDto
                val image = news.images?.firstOrNull() as ImageDto?
                val video = news.videos?.firstOrNull() as VideoDto?
                val authors = news.authors
                val author = authors?.firstOrNull() as AuthorDto?
                val database = repository.database as FeedDatabase
                val newsQueries = database.newsQueries
                val apiId = news.apiId
                val section = news.section
                val sectionName = section?.name
                val title = news.title
                val category = news.category
                val categoryId = category?.apiId
                val categoryTitle = category?.title
                val locked = NewsRules.isLocked(news)
                val media = news.media
                val mediaUrl = if (!locked) media?.source?.url else null
                val mediaProvider = media?.source?.provider
                val duration = media?.duration?.toInt() ?: 0
                val videoUrl = video?.url
                val audioUrl = news.podcast?.audio?.url
                val signature = news.signature?.text
                val sectionUrl = section?.url
                val publicationDate = (news.publicationDate?.instant ?: Instant.now()).atOffset(ZoneOffset.UTC)
                val modificationDate = (news.modificationDate?.instant ?: Instant.now()).atOffset(ZoneOffset.UTC)
                val imageUrl = image?.url
                val imageCaption = image?.caption
                val imageRatio = image?.ratio?.toFloat() ?: 0.0f
                val imageFocus = image?.focus?.let { Extensions.toFocusPoint(it) }
                val imageCredit = image?.credit
                val keywords = news.keywords
                    ?.filter { !TextUtils.isEmpty((it as KeywordDto).label) }
                    ?.map { (it as KeywordDto).label ?: "" }
                val authorName = author?.name
                val authorId = author?.id
                val content = news.content
                StatementRunner.execute(
                    newsQueries,
                    UpsertNews(
                        newsQueries, title, sectionName, audioUrl, categoryId, categoryTitle, modificationDate,
                        mediaUrl, mediaProvider, duration, videoUrl, imageCaption, imageUrl, imageCredit, authorId,
                        authorName, signature, keywords, content, NewsRules.isLocked(news), sectionUrl, imageRatio,
                        imageFocus, apiId, publicationDate
                    )
                )
                newsQueries.notifyQueries(1260594329, QueryListeners.newsUpserted)
                val newsId = news.apiId
                repository.saveTags(newsId, news.tags ?: emptyList())
                repository.saveAuthors(newsId, authors ?: emptyList())
                val relatedNews = news.relatedNews
                    ?.mapNotNull { item -> (item as? RelatedNewsDto)?.let { Extensions.toRelatedNewsEntity(it, null) } }
                    ?: emptyList()
                if (relatedNews.isEmpty()) {
                    val linkQueries = database.relatedLinkQueries
                    (linkQueries.driver as SqlDriver).execute(
                        -8997975,
                        "DELETE FROM RelatedNewsLink\nWHERE parentId = ?",
                        ParentIdBinder(newsId, 12)
                    )
                    linkQueries.notifyQueries(-8997975, QueryListeners.relatedLinksCleared)
                } else {
                    relatedNews.forEachIndexed { index, related ->
                        repository.saveNews(related)
                        val linkQueries = database.relatedLinkQueries
                        val parentId = news.apiId
                        val childId = related.id
                        StatementRunner.execute(linkQueries, UpsertRelatedLink(linkQueries, index, parentId, childId, 2))
                        linkQueries.notifyQueries(737717318, QueryListeners.relatedLinkUpserted)
                    }
                    val linkQueries = database.relatedLinkQueries
                    val childIds = relatedNews.map { it.id }
                    val sql = ("\n        |DELETE FROM RelatedNewsLink\n        |WHERE parentId = ? AND childId NOT IN " +
                        FeedQueries.createArguments(childIds.size) + "\n        ").trimMargin()
                    (linkQueries.driver as SqlDriver).execute(null, sql, ParentChildBinder(newsId, childIds, 1))
                    linkQueries.notifyQueries(257365310, QueryListeners.relatedLinksPruned)
                }
            }
            else -> {
                val rows = target as List<*>
                val entities = rows.map { Extensions.toNewsEntity(it as NewsRow, null) }
                val repository = source as NewsRepository
                for (entity in entities) {
                    repository.saveNews(entity)
                    val id = entity.id
                    repository.saveTags(id, entity.tags)
                    repository.saveAuthors(id, entity.authors)
                }
            }
        }
    }

    fun invoke(list: List<Nothing>?) {
        when (caseId) {
            2 -> {
                (target as MagListAdapter).submitList(list)
                if (list!!.isEmpty()) {
                    val fragment = source as MagFragment
                    val lastMagsTitleTV = (fragment.binding!! as MagBinding).lastMagsTitleTV
                    ViewExtensions.hide(lastMagsTitleTV)
                } else {
                    val fragment = source as MagFragment
                    val lastMagsTitleTV = (fragment.binding!! as MagBinding).lastMagsTitleTV
                    ViewExtensions.show(lastMagsTitleTV)
                }
            }
            3 -> {
                val section = (target as RecentNewsViewModel).section
                val openAll = source as Function0<*>
                section.update(
                    NewsSections.build(
                        list!!, R.string.recent_news, R.string.open_all_recent_news, 0, OpenAllAction(0, openAll)
                    )
                )
            }
            4 -> {
                val section = (target as PopularNewsViewModel).section
                val openAll = source as Function0<*>
                section.update(
                    NewsSections.build(
                        list!!, R.string.most_popular_news, R.string.open_all_most_popular, 2, OpenAllAction(1, openAll)
                    )
                )
            }
            15 -> {
                val adapter = target as ReadingListAdapter?
                if (adapter != null) {
                    val currentDataSet = adapter.mCurrentDataSet
                    currentDataSet.clear()
                    currentDataSet.addAll(list!!)
                    adapter.notifyDataSetChanged()
                }
                if (!list.isNullOrEmpty()) {
                    val listState = source as ListViewState
                    listState.setLoading(false)
                    val screen = listState.screen
                    ViewExtensions.show(screen.contentView())
                    ViewExtensions.show(screen.headerView())
                }
            }
            16 -> {
                val adapter = target as ReadingListAdapter?
                if (adapter != null) {
                    val currentDataSet = adapter.mCurrentDataSet
                    currentDataSet.clear()
                    currentDataSet.addAll(list!!)
                    adapter.notifyDataSetChanged()
                }
                if (list!!.isNotEmpty()) {
                    val listState = source as ListViewState
                    listState.setLoading(false)
                    val screen = listState.screen
                    ViewExtensions.hide(screen.emptyView())
                    ViewExtensions.show(screen.contentView())
                    ViewExtensions.show(screen.headerView())
                } else if (list.isEmpty()) {
                    val listState = source as ListViewState
                    listState.setLoading(false)
                    ViewExtensions.show(listState.screen.emptyView())
                } else {
                    (source as ListViewState).setLoading(true)
                }
            }
            17 -> {
                val items = list!!
                val adapter = target as DeviceAdapter
                val devices = adapter.devices
                if (devices != items) {
                    devices.clear()
                    devices.addAll(items)
                }
                adapter.notifyDataSetChanged()
                if (items.isNotEmpty()) {
                    val fragment = source as DeviceListFragment
                    val binding = fragment.binding!!
                    val title = fragment.getString(R.string.profile_title_devices, items.size)
                    binding.devicesTitle.text = title
                }
            }
            else -> {
                (target as ReaderActivity.PagesAdapter).submitList(list)
                val activity = source as ReaderActivity
                val binding = activity.binding as ReaderBinding
                binding.pageSeekBar.isEnabled = list!!.isNotEmpty()
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                if (!(p1 as Boolean)) {
                    val captureResult = target as CaptureResult
                    val tracker = captureResult.tracker
                    val segments = (captureResult.consentSource.cmpSegment.value as AppConfig).consentConfig
                    val userId = (captureResult.userInfo as MediaRithmicsUserInfo).userId
                    val mediarithmics = tracker as MediarithmicsTracker
                    if (!mediarithmics.storage.preferences.getBoolean("mediarithmics_cmp_hit", false)) {
                        val publicationId = userId ?: ""
                        mediarithmics.sendHit(mediarithmics.siteId, publicationId)
                    }
                    val activity = source as FragmentActivity
                    val rules = PromptRules(activity)
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                            activity.applicationContext,
                            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                        ) == 0
                    ) {
                        PromptLauncher(activity, rules)
                    }
                }
                return Unit
            }
            1 -> {
                val details = (p1 as OpenMagazine).data
                val dialogFragment = target as MagFragment
                val context = (source as View).context
                val magazine = details.magazine
                val activity = Extensions.findActivity(context)
                val shareId = MagazineExtensions.shareId(magazine)
                val shareLink = ShareLink(DeepLinkTarget("mag/" + shareId, shareId, context))
                val magazineTitle = magazine.title
                val bundle = Bundle().apply {
                    putString("screen_type", "magazine_page")
                    putString("content_title", magazineTitle)
                    putString("magazine_title", magazineTitle + " - num\u00e9ro " + magazine.number)
                }
                val analyticsEvent = AnalyticsEvent(activity, bundle)
                dialogFragment.mCurrentDatas = ShareAction(ShareContent(shareLink, analyticsEvent, null, null, null, 28))
                dialogFragment.refreshShareMenu()

                val binding = dialogFragment.binding!! as MagBinding
                val bindingContext = (dialogFragment.binding!! as MagBinding).root.context
                binding.title.text = magazine.title
                binding.date.text = Extensions.formatIssueDate(bindingContext!!, magazine)
                val magContainer = binding.magContainer
                val lp = magContainer.layoutParams as ConstraintLayout.LayoutParams
                lp.dimensionRatio = magazine.ratio.toString()
                magContainer.layoutParams = lp

                val magCover = binding.magCover
                val loader = Images.loaderFor(magCover.context)
                val request = ImageRequestBuilder(magCover.context)
                request.data = magazine.coverUrl
                request.target(magCover)
                (loader as RealImageLoader).enqueue(request.build())

                binding.addToReadList.also {
                    val downloaded = magazine.isDownloaded
                    it.isChecked = downloaded
                    it.isActivated = downloaded
                    val message = if (downloaded) {
                        bindingContext.getString(R.string.downloaded_magazine)
                    } else {
                        bindingContext.getString(R.string.download_magazine)
                    }
                    binding.addToReadListTV.text = message
                    it.contentDescription = message
                }
                binding.addFavorites.also {
                    val isFavorite = magazine.isBookmarked
                    it.isChecked = isFavorite
                    it.isActivated = isFavorite
                    val message = if (isFavorite) {
                        bindingContext.getString(R.string.bookmarked_magazine)
                    } else {
                        bindingContext.getString(R.string.bookmark_magazine)
                    }
                    binding.addFavoritesTV.text = message
                    it.contentDescription = message
                }
                binding.subscribe.also {
                    if (!magazine.price.isNullOrEmpty()) {
                        it.setText(R.string.buy)
                    } else {
                        it.setText(R.string.subscribe)
                    }
                }
                val subscribeFree = magazine.hasExtract ?: false

                val binding2 = dialogFragment.binding!! as MagBinding
                val isReadable = details.isReadable
                val isAvailable = isReadable || subscribeFree
                binding2.let {
                    val availableButton = it.subscribe
                    availableButton.isClickable = isAvailable

                    val saveAction = it.saveAction
                    val downloadAction = it.downloadAction
                    val btnMagazineReadExtract = it.btnMagazineReadExtract

                    if (isReadable) {
                        ViewExtensions.hide(btnMagazineReadExtract)
                        availableButton.setText(R.string.read_magazine)
                        ViewExtensions.show(downloadAction)
                        ViewExtensions.show(saveAction)
                    } else {
                        ViewExtensions.hide(downloadAction)
                        ViewExtensions.hide(saveAction)
                        if (subscribeFree) {
                            ViewExtensions.show(btnMagazineReadExtract)
                            availableButton.setText(R.string.buy_magazine)
                        } else {
                            availableButton.setText(R.string.magazine_not_available)
                            ViewExtensions.hide(btnMagazineReadExtract)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                invoke(p1 as List<Nothing>?)
                return Unit
            }
            3 -> {
                invoke(p1 as List<Nothing>?)
                return Unit
            }
            4 -> {
                invoke(p1 as List<Nothing>?)
                return Unit
            }
            5 -> {
                val entitlements = p1 as Entitlements
                val newsDetailFragment = target as NewsDetailFragment
                newsDetailFragment.updateMenuVisibility(newsDetailFragment.isPaidContentVisible(entitlements = entitlements))
                val hasAccessToPaidContent = entitlements.hasUserAccess(ContentType.PAID_CONTENT)
                val adapterfeature = source as NewsDetailAdapter
                if (adapterfeature.subscribed != hasAccessToPaidContent) {
                    adapterfeature.subscribed = hasAccessToPaidContent
                    if (adapterfeature.itemCount > 0) {
                        adapterfeature.notifyItemChanged(0, "isSubscribed")
                    }
                }
                return Unit
            }
            6 -> {
                val gridScope = p1 as LazyGridScope
                val gridState = target as MagazineGrid
                val itemCount = (gridState.pagingState.value as PagedItems).itemCount()
                val itemContent = GridItemContent(gridState, source as Function1<*, *>)
                val content = ComposableLambda(373937724, itemContent, true)
                val contentType = GridContentTypes.NONE
                val gridContent = gridScope as GridContent
                gridContent.intervals.addInterval(itemCount, GridInterval(null, GridSpans.DEFAULT, contentType, content))
                return Unit
            }
            7 -> {
                return mapCursor(p1 as SqlCursor)
            }
            8 -> {
                return mapCursor(p1 as SqlCursor)
            }
            9 -> {
                return mapCursor(p1 as SqlCursor)
            }
            10 -> {
                return mapCursor(p1 as SqlCursor)
            }
            11 -> {
                return mapCursor(p1 as SqlCursor)
            }
            12 -> {
                return mapCursor(p1 as SqlCursor)
            }
            13 -> {
                runTransaction(p1 as TransactionWithoutReturn)
                return Unit
            }
            14 -> {
                runTransaction(p1 as TransactionWithoutReturn)
                return Unit
            }
            15 -> {
                invoke(p1 as List<Nothing>?)
                return Unit
            }
            16 -> {
                invoke(p1 as List<Nothing>?)
                return Unit
            }
            17 -> {
                invoke(p1 as List<Nothing>?)
                return Unit
            }
            18 -> {
                invoke(p1 as List<Nothing>?)
                return Unit
            }
            19 -> {
                val data = p1 as Magazine
                val readerActivity = target as ReaderActivity
                readerActivity.hideLoading()
                val readerBinding = source as ReaderBinding
                val loadingPlaceHolderIV = readerBinding.loadingPlaceHolderIV
                val coverUrl = data.coverUrl
                val loader = Images.loaderFor(loadingPlaceHolderIV.context)
                val request = ImageRequestBuilder(loadingPlaceHolderIV.context)
                request.data = coverUrl
                request.target(loadingPlaceHolderIV)
                request.transformations =
                    CollectionUtils.toImmutableList(arrayOf<Transformation>(CoverTransformation()).toList())
                (loader as RealImageLoader).enqueue(request.build())
                val pagesRecycler = readerBinding.pagesRecycler
                val pagerModels = pagesRecycler.adapter as? ReaderActivity.PagesAdapter
                if (pagerModels != null) {
                    val currentRatio = pagerModels.ratio
                    val ratio = data.ratio
                    if (currentRatio != ratio) {
                        pagerModels.ratio = ratio
                        pagerModels.notifyItemRangeChanged(0, pagerModels.itemCount)
                    }
                }

                pagesRecycler.itemAnimator = null
                return Unit
            }
            20 -> {
                val pagesState = p1 as PagesState
                val readerActivity = target as ReaderActivity
                val pageModels = pagesState.pages
                val thumbnailsAdapter = source as PageThumbnailAdapter
                readerActivity.showEmpty(pageModels.isEmpty())
                val binding = readerActivity.binding as ReaderBinding
                binding.pageSeekBar.max = pageModels.size
                val pagesAdapter = (readerActivity.binding as ReaderBinding).pagesRecycler.adapter as ReaderActivity.PagesAdapter?
                val label = pagesAdapter?.labelFor((readerActivity.binding as ReaderBinding).pager.currentItem)
                binding.pageLabel.text = label
                val isPageModelsEmpty = thumbnailsAdapter.pages.size == 0

                run {
                    val currentDataSet = thumbnailsAdapter.pages
                    if (pageModels != currentDataSet) {
                        currentDataSet.clear()
                        currentDataSet.addAll(pageModels)
                        thumbnailsAdapter.notifyDataSetChanged()
                    }
                }
                run {
                    // On the first page list, open the saved page of the magazine unless a page is pending
                    if (isPageModelsEmpty && readerActivity.pendingPage == -1) {
                        val magazine = readerActivity.viewModel.magazine.value as Magazine?
                        if (magazine != null) {
                            val extra = magazine.lastPage ?: magazine.firstPage
                            if (extra != null) {
                                readerActivity.goToPage(extra.toInt(), false)
                            }
                        }
                    } else {
                        val x = readerActivity.pendingPage
                        if (x > -1) {
                            readerActivity.goToPage(x, false)
                            readerActivity.pendingPage = -1
                        }
                    }
                }
                return Unit
            }
            21 -> {
                val updateInfo = p1 as AppUpdateInfo
                InAppUpdater.log("onSuccess")
                try {
                    val time = System.currentTimeMillis()
                    val preferenceDb = target as SharedPreferences
                    val showUpdateCount =
                        preferenceDb.getLong("update_in_app_flexible_show_count", 0L)
                    val lastUpdateClientAskDate =
                        preferenceDb.getLong("update_in_app_flexible_last_ask", time - InAppUpdater.askInterval)
                    InAppUpdater.log(
                        "now: %s, count: %s, lastAsk: %s, diff: %s",
                        time,
                        showUpdateCount,
                        lastUpdateClientAskDate,
                        (time - lastUpdateClientAskDate) / 1000
                    )
                    when (updateInfo.updateAvailability()) {
                        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                            InAppUpdater.log("update Availability:DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                            if (showUpdateCount >= InAppUpdater.maxAskCount) {
                                val activity = InAppUpdater.refActivity.get() as FragmentActivity?
                                if (activity != null) {
                                    val options = UpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                                    val requestCode = InAppUpdater.requestCode
                                    UpdateManager.startUpdateFlow(updateInfo, activity, options, requestCode)
                                    InAppUpdater.log("startUpdateFlowForResult AppUpdateType.IMMEDIATE")
                                }
                            } else if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                InAppUpdater.log("appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED")
                                InAppUpdater.installListener?.let { installStateUpdatedListener ->
                                    val updateManager = source as UpdateManager
                                    installStateUpdatedListener.onDownloaded(updateManager)
                                }

                                if (lastUpdateClientAskDate + InAppUpdater.askInterval <= time) {
                                    preferenceDb.edit {
                                        putLong(
                                            "update_in_app_flexible_show_count",
                                            showUpdateCount + 1
                                        )
                                        putLong(
                                            "update_in_app_flexible_last_ask",
                                            time
                                        )
                                    }
                                }
                            } else {
                                val updateManager = source as UpdateManager
                                synchronized(updateManager) {
                                    updateManager.listenerRegistry.unregisterAll()
                                }
                            }
                        }
                        UpdateAvailability.UPDATE_AVAILABLE -> {
                            InAppUpdater.log("UpdateAvailability.UPDATE_AVAILABLE)")
                            if (showUpdateCount < InAppUpdater.maxAskCount && updateInfo.isUpdateTypeAllowed(
                                    UpdateOptions.newBuilder(
                                        AppUpdateType.FLEXIBLE
                                    ).build()
                                )
                            ) {
                                val activity = InAppUpdater.refActivity.get() as FragmentActivity?
                                if (activity != null) {
                                    val updateManager = source as UpdateManager
                                    if (lastUpdateClientAskDate + InAppUpdater.askInterval <= time) {
                                        InAppUpdater.log("startUpdateFlowForResult AppUpdateType.FLEXIBLE")
                                        updateManager.registerListener()
                                        UpdateManager.startUpdateFlow(
                                            updateInfo,
                                            activity,
                                            UpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                                            InAppUpdater.requestCode
                                        )
                                        preferenceDb.edit {
                                            putLong(
                                                "update_in_app_flexible_show_count",
                                                showUpdateCount + 1
                                            )
                                            putLong(
                                                "update_in_app_flexible_last_ask",
                                                time
                                            )
                                        }
                                    }
                                }
                            } else {
                                if (updateInfo.isUpdateTypeAllowed(
                                        UpdateOptions.newBuilder(
                                            AppUpdateType.IMMEDIATE
                                        ).build()
                                    )
                                ) {
                                    val activity = InAppUpdater.refActivity.get() as FragmentActivity?
                                    if (activity != null) {
                                        InAppUpdater.log("force update immediate")
                                        val options = UpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                                        val requestCode = InAppUpdater.requestCode
                                        UpdateManager.startUpdateFlow(updateInfo, activity, options, requestCode)
                                    }
                                }
                            }
                        }
                        else -> {
                            preferenceDb.edit {
                                remove("update_in_app_flexible_show_count")
                                remove("update_in_app_flexible_last_ask")
                            }
                        }
                    }
                } catch (ignored: IntentSender.SendIntentException) {
                }
                return Unit
            }
            22 -> {
                runTransaction(p1 as TransactionWithoutReturn)
                return Unit
            }
            23 -> {
                runTransaction(p1 as TransactionWithoutReturn)
                return Unit
            }
            24 -> {
                runTransaction(p1 as TransactionWithoutReturn)
                return Unit
            }
            25 -> {
                p1 as Throwable
                val refreshTask = target as Job
                if (!refreshTask.isActive) {
                    (source as MutableState<Any?>).value = false
                }
                return Unit
            }
            26 -> {
                return mapCursor(p1 as SqlCursor)
            }
            27 -> {
                bindStatement(p1 as SqlPreparedStatement)
                return Unit
            }
            28 -> {
                bindStatement(p1 as SqlPreparedStatement)
                return Unit
            }
            else -> {
                bindStatement(p1 as SqlPreparedStatement)
                return Unit
            }
        }
    }
}
