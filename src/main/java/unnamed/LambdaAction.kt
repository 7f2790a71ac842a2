package unnamed

import android.os.Bundle
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.MotionDurationScale
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import app.cash.sqldelight.db.QueryResult
import com.batch.android.BatchEventAttributes
import com.google.android.material.checkbox.MaterialCheckBox
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.avengers.news.detail.list.NewsDetailPagingFragment
import com.telsanex.bliss.subscription.viewmodel.SubscribeViewModel
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
	constructor(owner: Ref.BooleanRef, navigator: BackStackEntryAdder, destination: NavDestination, extra: Bundle?) : super(1) {
		this.kind = 3
		this.state = navigator
		this.target = destination
		this.extra = extra
		this.owner = owner
	}

	fun applyState(d: AnimationScope<Any?, AnimationVector>) {
		when (kind) {
			0 -> {
				val a = state as AnimatableFrame
				a.updateState(d)
				val param = d
				val new = a.clampToBounds(param.value)
				// The callback in extra runs whether or not the value changed. Only a real change
				// writes both holders, resets d.i, invokes d.d and raises the owner flag.
				if (new != param.value) {
					a.internalValue.value = new
					(target as MutableState<Any?>).value = new

					val cb = extra as Function1<AnimatableFrame, Any?>?
					cb?.invoke(a)

					d.cancelAnimation()
					val baseParam = owner as Ref.BooleanRef
					baseParam.element = true
				} else {
					val cb = extra as Function1<AnimatableFrame, Any?>?
					cb?.invoke(a)
				}
				return
			}
			else -> {
				// The change is measured against the value stored on the previous call, so ref is
				// overwritten with the current value below.
				val lc = (d.value as Number).toFloat()
				val ref = state as Ref.FloatRef
				val local = lc - ref.element
				val filter = target as ScrollScope
				val next = filter.scrollBy(local)
				ref.element = (d.value as Number).toFloat()
				val filterRef = extra as Ref.FloatRef
				filterRef.element = (d.velocity as Number).toFloat()
				val diff = Math.abs(local - next)
				// d.i is reset and d.d invoked only when the filtered step differs from the raw
				// step by more than 0.5. For example, a raw step of 2.0 filtered to 1.2 differs by
				// 0.8 and triggers it.
				if (diff > 0.5f) {
					d.cancelAnimation()
				}
				owner as FlingBehavior
				return
			}
		}
	}

	override fun invoke(param: Any?): Any? {
		when (kind) {
			0 -> {
				applyState(param as AnimationScope<Any?, AnimationVector>)
				return Unit
			}
			1 -> {
				val timeMillis = (param as Number).toLong()
				val value = (state as State<*>).value as State<*>?
				val clock = if (value != null) (value.value as Number).toLong() else timeMillis
				val paramObj = target as InfiniteTransitionFrame
				val startTime = paramObj.startTimeNanos
				val speed = paramObj.animations
				// Long.MIN_VALUE means no start time yet. Either that or a changed scale restarts
				// timing at this frame and makes every item re-baseline.
				if (startTime == Long.MIN_VALUE || (extra as Ref.FloatRef).element != ((owner as CoroutineScope).coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f)) {
					paramObj.startTimeNanos = timeMillis
					val count = speed.size
					if (count > 0) {
						val items = speed.asMutableList()
						var j = 0
						do {
							val itemObj = items[j] as TransitionFrameState
							itemObj.startOnTheNextFrame = true
						} while (++j < count)
					}
					(extra as Ref.FloatRef).element = ((owner as CoroutineScope).coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f)
				}
				val speed2 = (extra as Ref.FloatRef).element
				// A scale of zero skips timing: each item jumps straight to e.d.
				if (speed2 == 0.0f) {
					val count = speed.size
					if (count > 0) {
						val arr = speed.asMutableList()
						var i = 0
						do {
							val aItem = arr[i] as TransitionFrameState
							val tv = aItem.animation.targetValue
							aItem.value.value = tv
							aItem.startOnTheNextFrame = true
						} while (++i < count)
					}
				} else {
					// elapsed play time scaled by the duration scale
					val offset = ((clock - paramObj.startTimeNanos) / speed2).toLong()
					var last = true
					val count = speed.size
					if (count > 0) {
						val arr = speed.asMutableList()
						var i = 0
						do {
							val aItem = arr[i] as TransitionFrameState
							// Items with f set are finished and keep their last value.
							if (!aItem.isFinished) {
								aItem.transition.refreshChildNeeded.value = false
								// A re-baselined item starts its own time at the current offset.
								// With h = 100 and offset 300, delta is 200.
								if (aItem.startOnTheNextFrame) {
									aItem.startOnTheNextFrame = false
									aItem.playTimeNanosOffset = offset
								}
								val delta = offset - aItem.playTimeNanosOffset
								val pos = aItem.animation.getValueFromNanos(delta)
								aItem.value.value = pos

								val item2 = aItem.animation
								aItem.isFinished = item2.isFinishedFromNanos(delta)
							}

							if (!aItem.isFinished) {
								last = false
							}
						} while (++i < count)
					}
					// paramObj.d stays true while at least one item is unfinished.
					val isLast = !last
					paramObj.isRunning.value = isLast
				}
				return Unit
			}
			2 -> {
				applyState(param as AnimationScope<Any?, AnimationVector>)
				return Unit
			}
			3 -> {
				val e = param as NavBackStackEntry
				val baseObj = owner as Ref.BooleanRef
				// The flag is raised before the navigation call.
				baseObj.element = true
				(state as BackStackEntryAdder).addEntryToBackStack(target as NavDestination, extra as Bundle?, e, emptyList())
				return Unit
			}
			4 -> {
				val newData = param as NewsDetailContentState
				val ref = state as NewsDetailFragment
				ref.updateMenuVisibility(ref.isPaidContentVisible(newData))
				val newsData = newData.news.newsItem

				// The bookmark menu is only touched while the fragment is resumed.
				if (ref.isResumed) {
					val host = ref.activityLazy.value
					val isBookmarked = newsData.favorite
					val activity = host as NewsDetailActivity
					activity.menuState.isFavorite = isBookmarked
					val actionView = activity.favoriteMenuItem?.actionView
					val box = actionView as? MaterialCheckBox
					if (box != null) {
						box.isActivated = isBookmarked
						box.isChecked = isBookmarked
					}
				}

				val grouped = ref.smartFeedHolder
				val news = newData.news
				if (grouped != null) {
					val t = news.newsItem.webUrl
					if (grouped.currentUrl != t) {
						grouped.currentUrl = t
						// Loading starts at most once, and only for a non-null url. Each url
						// change still refreshes the holder.
						if (!grouped.loadStarted && t != null) {
							grouped.loadStarted = true
							grouped.lifecycleOwner.lifecycleScope.launch(block = SmartFeedLoader(grouped))
						}
						grouped.notifyDataSetChanged()
					}
				}

				val contentAdapter = target as NewsDetailAdapter
				contentAdapter.setItem(news)

				val tagCache = extra as NewsListAdapter
				tagCache.setItems(newData.related)

				val sj = owner as SectionAdapter
				val hasTags = !(newData.related as Collection<*>).isEmpty()
				if (sj.visible != hasTags) {
					sj.visible = hasTags
				}

				// The tracker is built once per fragment, so page tracking and the paywall check
				// run only on the first state.
				// A page the pager only made ready (not resumed) waits until it is shown (NewsDetailFragment.onResume).
				if (ref.tracker == null && ref.isResumed) {
					val context = ref.requireContext()
					val content = news.newsItem
					val paywallContent = content.isPaidContent
					val activity = ref.requireActivity()
					val path = content.title
					val wrappedTracker = ScreenContent(TrackingContext("news/$path"))
					val typePath = "article"
					val str = news.tags as Iterable<Tag>
					val params = Bundle().apply {
						putString("screen_type", "article_page")
						putString("content_title", path)
						putString("content_type", typePath)
						putString("paywall_content", paywallContent.toString())
						val keywords = str.joinToString(",", transform = TagNameMapper)
						putString("keywords", keywords)
					}
					val batchTracker = FirebaseContent(params, activity)
					val list2 = str.map { it.name }
					val shareData = MediarithmicsContent(content.webUrl, path, typePath, list2)
					val cat = content.category
					val tag = content.tagName
					val pay = content.isPaidContent
					val end = BatchEventAttributes(mapOf("Categorie" to (cat ?: ""), "Tag" to (tag ?: ""), "Payant" to pay))
					val ts = listOf(BatchEvent("read_article", null, end))
					val event = AppsFlyerEvent(context, "af_content_view", mapOf(Pair("af_content", path ?: ""), Pair("af_content_type", "Article"), Pair("af_content_list", if (pay) "Payant" else "Non payant")))
					val bundle = TrackingBundle(wrappedTracker, batchTracker, shareData, event, ts)
					ref.tracker = PageTracking(bundle)
					ref.trackPage()

					if (pay) {
						val subState = (ref.subscribeViewModelProvider.value as SubscribeViewModel).entitlements.value as Entitlements?
						if (subState != null && !subState.hasUserAccess(ContentType.PAID_CONTENT)) {
							val title = path ?: ""
							val router = (ref.requireActivity() as NewsDetailActivity).paywallHost()
							val paywallParams = Bundle()
							paywallParams.putString("screen_type", "article_page")
							paywallParams.putString("content_title", title)
							val display = PaywallEvent("paywall_display", paywallParams)
							router?.let { PaywallNavigator.openPaywall(it, PaywallOrigin.ARTICLE_BODY) }
						}
					}
				}

				return Unit
			}
			5 -> {
				val list = param as List<NewsItem>
				val newsFragment = state as NewsDetailPaging
				// Both flags are read before the list is replaced, because they depend on it
				// having been empty.
				val isNewDataSet = newsFragment.items.size == 0 && (target as Bundle?) == null && (extra as NewsItem?) != null
				val source = newsFragment.items
				val wasAtTop = source.size == 0 && (owner as NewsDetailPagingFragment).currentIndex > 0
				newsFragment.items = list
				newsFragment.notifyDataSetChanged()
				if (wasAtTop) {
					val fragment = owner as NewsDetailPagingFragment
					val binding = fragment.binding!!
					val idx = fragment.currentIndex
					binding.newsDetailPagingVP2.setCurrentItem(idx, false)
				} else if (isNewDataSet) {
					val fragment = owner as NewsDetailPagingFragment
					val item = extra as NewsItem
					fragment.currentIndex = list.indexOf(item)
					// indexOf gives -1 for a missing item, so -1 and 0 both leave the pager alone.
					if (fragment.currentIndex > 0) {
						val binding = fragment.binding!!
						val idx = fragment.currentIndex
						binding.newsDetailPagingVP2.setCurrentItem(idx, false)
					}
				}
				return Unit
			}
			6 -> {
				val lastCache = state as String?
				val repository = target as NewsRepository
				val tag = extra as Tag

				val position: Int
				// A null cursor means a first page. Existing rows for the tag are moved to
				// position -1, not deleted, and numbering restarts at 0.
				if (lastCache == null) {
					val queries = repository.database.newsToTagQueries
					val slug = tag.slug
					queries.driver.execute(317331591, "UPDATE NewsToTag SET position = -1 WHERE tagSlug = ?", 1) { bindString(0, slug) }
					queries.notifyQueries(317331591, QueryListeners.newsToTagTables)
					position = 0
				} else {
					val queries = repository.database.newsToTagQueries
					val slug = tag.slug
					val row = queries.driver.executeQuery(null, "SELECT position FROM NewsToTag WHERE cursor = ? AND tagSlug = ?", { cursor ->
						QueryResult.Value(if (cursor.next().value) cursor.getLong(0) else null)
					}, 2) { bindString(0, lastCache); bindString(1, slug) }.value
					position = (row?.toInt() ?: 0) + 1
				}

				val list = owner as List<PagedNewsItem>
				val mapped = list.map { NewsTagEntry(it.item, it.cursor()) }

				mapped.forEachIndexed { i, ua ->
					val entry = ua as NewsTagEntry
					repository.saveNews(entry.news)
					val queries = repository.database.newsToTagQueries
					queries.driver.execute(-1262356246, "INSERT OR REPLACE INTO NewsToTag(newsId, tagSlug, position, cursor) VALUES (?,?, ?, ?)", 4) {
						bindString(0, entry.newsId); bindString(1, tag.slug); bindLong(2, (i + position).toLong()); bindString(3, entry.cursor)
					}
					queries.notifyQueries(-1262356246, QueryListeners.newsToTagTables)
				}
				return Unit
			}
			else -> {
				val refiner = param as KotlinTypeRefiner
				val descriptor = state as ClassDescriptor?
				if (descriptor != null) {
					val cid = DescriptorUtilsKt.getClassId(descriptor)
					if (cid != null) {
						refiner as KotlinTypeRefiner.Default
					}
				}
				return null
			}
		}
	}
}
