package unnamed

import android.os.Bundle
import com.batch.android.BatchEventData
import com.google.android.material.checkbox.MaterialCheckBox
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.avengers.news.detail.list.NewsDetailPagingFragment
import com.telsanex.bliss.subscription.viewmodel.SubscribeViewModel
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One class covers several unrelated callbacks. kind picks the branch in invoke, and the meaning
 * of state, target, extra and owner depends on that branch.
 */
class LambdaAction : Lambda<Any?>, Function1<Any?, Any?> {
	val kind: Int
	val state: Any?
	val target: Any?
	val extra: Any?
	val owner: Any?

	constructor(state: Any?, target: Any?, extra: Any?, owner: Any?, kind: Int) : super(1) {
		this.kind = kind
		this.state = state
		this.target = target
		this.extra = extra
		this.owner = owner
	}

	/**
	 * This constructor always builds the kind 3 callback.
	 */
	constructor(owner: Ref.BooleanRef, navigator: s56, destination: b66, extra: Bundle?) : super(1) {
		this.kind = 3
		this.state = navigator
		this.target = destination
		this.extra = extra
		this.owner = owner
	}

	fun applyState(d: mn) {
		when (kind) {
			0 -> {
				val a = state as am
				mbb.O(d, a.c)
				val param = d.e
				val new = am.a(a, param.value)
				// The callback in extra runs whether or not the value changed. Only a real change
				// writes both holders, resets d.i, invokes d.d and raises the owner flag.
				if (new != param.value) {
					a.c.b.value = new
					(target as on).b.value = new

					val cb = extra as Function1<am, Any?>?
					cb?.invoke(a)

					d.i.value = false
					d.d.invoke()
					val baseParam = owner as Ref.BooleanRef
					baseParam.element = true
				} else {
					val cb = extra as Function1<am, Any?>?
					cb?.invoke(a)
				}
				return
			}
			else -> {
				// The change is measured against the value stored on the previous call, so ref is
				// overwritten with the current value below.
				val lc = (d.e.value as Number).toFloat()
				val ref = state as Ref.FloatRef
				val local = lc - ref.element
				val filter = target as tc8
				val next = filter.a(local)
				ref.element = (d.e.value as Number).toFloat()
				val filterRef = extra as Ref.FloatRef
				filterRef.element = (d.a.b.invoke(d.f) as Number).toFloat()
				val diff = Math.abs(local - next)
				// d.i is reset and d.d invoked only when the filtered step differs from the raw
				// step by more than 0.5. For example, a raw step of 2.0 filtered to 1.2 differs by
				// 0.8 and triggers it.
				if (diff > 0.5f) {
					d.i.value = false
					d.d.invoke()
				}
				owner as oz1
				return
			}
		}
	}

	override fun invoke(param: Any?): Any? {
		when (kind) {
			0 -> {
				applyState(param as mn)
				return Unit
			}
			1 -> {
				val timeMillis = (param as Number).toLong()
				val value = (state as p36).value as q29?
				val clock = if (value != null) (value.value as Number).toLong() else timeMillis
				val paramObj = target as ix3
				val startTime = paramObj.c
				val speed = paramObj.a
				// Long.MIN_VALUE means no start time yet. Either that or a changed scale restarts
				// timing at this frame and makes every item re-baseline.
				if (startTime == Long.MIN_VALUE || (extra as Ref.FloatRef).element != mbb.q((owner as jp1).coroutineContext)) {
					paramObj.c = timeMillis
					val count = speed.c
					if (count > 0) {
						val items = speed.a
						var j = 0
						do {
							val itemObj = items[j] as dx3
							itemObj.g = true
						} while (++j < count)
					}
					(extra as Ref.FloatRef).element = mbb.q((owner as jp1).coroutineContext)
				}
				val speed2 = (extra as Ref.FloatRef).element
				// A scale of zero skips timing: each item jumps straight to e.d.
				if (speed2 == 0.0f) {
					val count = speed.c
					if (count > 0) {
						val arr = speed.a
						var i = 0
						do {
							val aItem = arr[i] as dx3
							val tv = aItem.e.d
							aItem.d.value = tv
							aItem.g = true
						} while (++i < count)
					}
				} else {
					// elapsed play time scaled by the duration scale
					val offset = ((clock - paramObj.c) / speed2).toLong()
					var last = true
					val count = speed.c
					if (count > 0) {
						val arr = speed.a
						var i = 0
						do {
							val aItem = arr[i] as dx3
							// Items with f set are finished and keep their last value.
							if (!aItem.f) {
								aItem.i.b.value = false
								// A re-baselined item starts its own time at the current offset.
								// With h = 100 and offset 300, delta is 200.
								if (aItem.g) {
									aItem.g = false
									aItem.h = offset
								}
								val delta = offset - aItem.h
								val pos = aItem.e.f(delta)
								aItem.d.value = pos

								val item2 = aItem.e
								aItem.f = en.a(item2, delta)
							}

							if (!aItem.f) {
								last = false
							}
						} while (++i < count)
					}
					// paramObj.d stays true while at least one item is unfinished.
					val isLast = !last
					paramObj.d.value = isLast
				}
				return Unit
			}
			2 -> {
				applyState(param as mn)
				return Unit
			}
			3 -> {
				val e = param as l56
				val baseObj = owner as Ref.BooleanRef
				// The flag is raised before the navigation call.
				baseObj.element = true
				(state as s56).a(target as b66, extra as Bundle?, e, ij2.a)
				return Unit
			}
			4 -> {
				val newData = param as NewsDetailState
				val ref = state as NewsDetailFragment
				ref.updateMenuVisibility(ref.isPaidContentVisible(newData))
				val newsData = newData.detail.content

				// The bookmark menu is only touched while the fragment is resumed.
				if (ref.isResumed) {
					val host = ref.activityLazy.value as NewsDetailHost
					val isBookmarked = newsData?.isBookmarked ?: false
					val activity = host as NewsDetailActivity
					activity.bookmarkState.isBookmarked = isBookmarked
					val actionView = activity.bookmarkMenuItem?.actionView
					val box = actionView as? MaterialCheckBox
					if (box != null) {
						box.isActivated = isBookmarked
						box.isChecked = isBookmarked
					}
				}

				val grouped = ref.smartFeedHolder
				val news = newData.detail
				if (grouped != null) {
					val t = news.content.url
					if (grouped.currentUrl != t) {
						grouped.currentUrl = t
						// Loading starts at most once, and only for a non-null url. Each url
						// change still refreshes the holder.
						if (!grouped.loadStarted && t != null) {
							grouped.loadStarted = true
							x7b.j0(hv.z(grouped.lifecycleOwner), null, null, SmartFeedLoader(grouped, null), 3)
						}
						grouped.notifyDataSetChanged()
					}
				}

				val contentAdapter = target as NewsContentAdapter
				contentAdapter.update(listOf(newData))

				val tagCache = extra as TagCache
				tagCache.update(news.tags)

				val sj = owner as TagsHeaderAdapter
				val hasTags = !(news.tags as Collection<*>).isEmpty()
				if (sj.hasTags != hasTags) {
					sj.hasTags = hasTags
					sj.notifyDataSetChanged()
				}

				// The tracker is built once per fragment, so page tracking and the paywall check
				// run only on the first state.
				if (ref.tracker == null) {
					val context = ref.requireContext()
					val content = news.content
					val paywallContent = content.isPaid
					val activity = AppExtensions.activityOf(context)
					val path = content.title
					val wrappedTracker = AnalyticsTracker(activity, "news/$path")
					val typePath = content.contentType
					val str = news.keywordTags as Iterable<Tag>
					val params = Bundle().apply {
						putString("screen_type", "article_page")
						putString("content_title", path)
						putString("content_type", typePath)
						putString("paywall_content", paywallContent.toString())
						val keywords = str.joinToString(",", transform = TagNameMapper)
						putString("keywords", keywords)
					}
					val batchTracker = BatchEventSender(activity, params)
					val list2 = str.map { it.name }
					val shareData = ShareData(path, content.url, typePath, list2)
					val end = BatchEventData()
					val cat = content.category
					end.put("Categorie", cat ?: "")
					val tag = content.tagName
					end.put("Tag", tag ?: "")
					val pay = content.isPaid
					end.put("Payant", pay)
					val ts = listOf(AnalyticsEvent("read_article", data = end))
					val event = AppsFlyerEvent(context, "af_content_view", mapOf(Pair("af_content", path ?: ""), Pair("af_content_type", "Article"), Pair("af_content_list", if (pay) "Payant" else "Non payant")))
					val bundle = TrackingBundle(wrappedTracker, batchTracker, ts, event, shareData)
					ref.tracker = PageTracking(bundle)
					ref.trackPage()

					if (pay) {
						val subState = (ref.subscribeViewModelProvider.value as SubscribeViewModel).subscriptionState.d() as SubscriptionStatus?
						if (subState != null && !subState.hasAccess(ContentType.PAID_CONTENT)) {
							val title = path ?: ""
							val router = ref.paywallRouter()
							val paywallParams = Bundle()
							paywallParams.putString("screen_type", "article_page")
							paywallParams.putString("content_title", title)
							val display = PaywallEvent("paywall_display", paywallParams)
							(router as DefaultPaywallRouter).open(PaywallRequest(event = display))
						}
					}
				}

				return Unit
			}
			5 -> {
				val list = param as List<NewsItem>
				val newsFragment = state as NewsListAdapter
				// Both flags are read before the list is replaced, because they depend on it
				// having been empty.
				val isNewDataSet = newsFragment.items.size == 0 && (target as Bundle?) == null && (extra as NewsItem?) != null
				val source = newsFragment.items
				val wasAtTop = source.size == 0 && (owner as NewsDetailPagingFragment).currentPosition > 0
				source.clear()
				source.addAll(list)
				newsFragment.notifyDataSetChanged()
				if (wasAtTop) {
					val fragment = owner as NewsDetailPagingFragment
					val binding = fragment.binding!! as FragmentNewsDetailPagingBinding
					val idx = fragment.currentPosition
					binding.viewPager.c(idx, false)
				} else if (isNewDataSet) {
					val fragment = owner as NewsDetailPagingFragment
					val item = extra as NewsItem
					fragment.currentPosition = list.indexOf(item)
					// indexOf gives -1 for a missing item, so -1 and 0 both leave the pager alone.
					if (fragment.currentPosition > 0) {
						val binding = fragment.binding!! as FragmentNewsDetailPagingBinding
						val idx = fragment.currentPosition
						binding.viewPager.c(idx, false)
					}
				}
				return Unit
			}
			6 -> {
				val lastCache = state as String?
				val repository = target as NewsTagRepository
				val tag = extra as Tag

				val position: Int
				// A null cursor means a first page. Existing rows for the tag are moved to
				// position -1, not deleted, and numbering restarts at 0.
				if (lastCache == null) {
					val queries = (repository.database as Database2).newsToTagQueries
					val slug = tag.slug
					val binder = SlugBinder(slug, 11)
					(queries.a as fl).c(317331591, "UPDATE NewsToTag SET position = -1 WHERE tagSlug = ?", binder)
					queries.b(317331591, NewsToTagLambdas.resetPositionListener)
					position = 0
				} else {
					val queries = (repository.database as Database2).newsToTagQueries
					val slug = tag.slug
					val mapper = NewsToTagLambdas.positionMapper
					val row = PositionForCursorQuery(queries, lastCache, slug, QueryMapper(4, mapper, queries)).d() as TagPosition?
					position = (row?.position ?: 0) + 1
				}

				val list = owner as List<PagedNewsItem>
				val mapped = list.map { AppExtensions.toNewsTagEntry(it.item, it.cursor()) }

				mapped.forEachIndexed { i, ua ->
					val entry = ua as NewsTagEntry
					repository.saveNews(entry)
					val queries = (repository.database as Database2).newsToTagQueries
					val binder = InsertBinder(entry.newsId, tag.slug, queries, i + position, entry.cursor)
					(queries.a as fl).c(-1262356246, "INSERT OR REPLACE INTO NewsToTag(newsId, tagSlug, position, cursor) VALUES (?,?, ?, ?)", binder)
					queries.b(-1262356246, NewsToTagLambdas.insertListener)
				}
				return Unit
			}
			else -> {
				val refiner = param as ym4
				val descriptor = state as m31?
				if (descriptor != null) {
					val cid = d52.f(descriptor)
					if (cid != null) {
						refiner as xm4
					}
				}
				return null
			}
		}
	}
}
