/*
 * A single Function1 whose behavior is chosen by kind, with four untyped slots (state, target,
 * extra, owner) that each branch casts to the types it expects. Kinds 0 and 2 step animations
 * through applyState, and kind 1 advances an infinite-transition frame from a frame time. Kind 3
 * adds a navigation back stack entry. Kind 4 applies a news detail state to a fragment, its
 * adapters and tracking, and kind 5 swaps pager items and restores the page. Kind 6 writes paged
 * news-to-tag rows into SQL, and any other kind returns null. Callers must fill the slots to match
 * the kind, or invoke fails with a ClassCastException.
 */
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

class LambdaAction : Lambda<Any?>, Function1<Any?, Any?> {
	/**
	 * Selects the branch in invoke and applyState; the meaning of each slot depends on this value.
	 */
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
	 * Fixes kind to 3 and places the navigator, destination and arguments where the kind 3 branch
	 * of invoke reads them.
	 */
	constructor(owner: Ref.BooleanRef, navigator: BackStackEntryAdder, destination: NavDestination, extra: Bundle?) : super(1) {
		this.kind = 3
		this.state = navigator
		this.target = destination
		this.extra = extra
		this.owner = owner
	}

	/**
	 * Kind 0 clamps an animatable to its bounds on each frame. Every other kind, which invoke
	 * reaches only with kind 2, scrolls by the change in the frame value.
	 */
	fun applyState(scope: AnimationScope<Any?, AnimationVector>) {
		when (kind) {
			0 -> {
				val animatable = state as AnimatableFrame
				animatable.updateState(scope)
				val clamped = animatable.clampToBounds(scope.value)
				// The callback in extra runs whether or not the value changed. Only a real change
				// writes both holders, cancels the animation and raises the owner flag.
				if (clamped != scope.value) {
					animatable.internalValue.value = clamped
					(target as MutableState<Any?>).value = clamped

					val cb = extra as Function1<AnimatableFrame, Any?>?
					cb?.invoke(animatable)

					scope.cancelAnimation()
					val baseParam = owner as Ref.BooleanRef
					baseParam.element = true
				} else {
					val cb = extra as Function1<AnimatableFrame, Any?>?
					cb?.invoke(animatable)
				}
				return
			}
			else -> {
				val value = (scope.value as Number).toFloat()
				val ref = state as Ref.FloatRef
				// state holds the previous frame value, so with a previous value of 10.0 and a
				// current one of 12.5 the delta passed to scrollBy is 2.5.
				val delta = value - ref.element
				val scrollScope = target as ScrollScope
				val consumed = scrollScope.scrollBy(delta)
				// The baseline moves to the raw frame value, not by the consumed amount, so the
				// next delta is measured from this frame.
				ref.element = (scope.value as Number).toFloat()
				val velocityRef = extra as Ref.FloatRef
				// Anyone holding the same FloatRef sees the latest velocity after this frame.
				velocityRef.element = (scope.velocity as Number).toFloat()
				val diff = Math.abs(delta - consumed)
				// The animation is cancelled only when the consumed step differs from the raw
				// step by more than 0.5. For example, a raw step of 2.0 consumed as 1.2 differs by
				// 0.8 and triggers it.
				if (diff > 0.5f) {
					scope.cancelAnimation()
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
				// param is the frame time. When state holds a nested State, its value replaces the
				// frame time as the play clock.
				val timeMillis = (param as Number).toLong()
				val value = (state as State<*>).value as State<*>?
				val clock = if (value != null) (value.value as Number).toLong() else timeMillis
				val frame = target as InfiniteTransitionFrame
				val startTime = frame.startTimeNanos
				val animations = frame.animations
				// Re-baselines on the first frame, while startTimeNanos is still Long.MIN_VALUE,
				// or when the coroutine's duration scale differs from the one stored in extra; a
				// missing scale counts as 1. Every item is then flagged to reset its own offset
				// when it is next computed.
				if (startTime == Long.MIN_VALUE || (extra as Ref.FloatRef).element != ((owner as CoroutineScope).coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f)) {
					frame.startTimeNanos = timeMillis
					val count = animations.size
					if (count > 0) {
						val items = animations.asMutableList()
						var j = 0
						do {
							val item = items[j]
							item.startOnTheNextFrame = true
						} while (++j < count)
					}
					(extra as Ref.FloatRef).element = ((owner as CoroutineScope).coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f)
				}
				val scale = (extra as Ref.FloatRef).element
				// A scale of zero skips timing: each item jumps straight to its target value.
				if (scale == 0.0f) {
					val count = animations.size
					if (count > 0) {
						val arr = animations.asMutableList()
						var i = 0
						do {
							val item = arr[i]
							val targetValue = item.animation.targetValue
							item.value.value = targetValue
							item.startOnTheNextFrame = true
						} while (++i < count)
					}
				} else {
					// elapsed play time scaled by the duration scale
					val offset = ((clock - frame.startTimeNanos) / scale).toLong()
					var allFinished = true
					val count = animations.size
					if (count > 0) {
						val arr = animations.asMutableList()
						var i = 0
						do {
							val item = arr[i]
							// Finished items keep their last value.
							if (!item.isFinished) {
								item.transition.refreshChildNeeded.value = false
								// A re-baselined item starts its own time at the current offset.
								// With playTimeNanosOffset = 100 and offset 300, delta is 200.
								if (item.startOnTheNextFrame) {
									item.startOnTheNextFrame = false
									item.playTimeNanosOffset = offset
								}
								val delta = offset - item.playTimeNanosOffset
								val pos = item.animation.getValueFromNanos(delta)
								item.value.value = pos

								// Once an item is finished, later frames skip it.
								item.isFinished = item.animation.isFinishedFromNanos(delta)
							}

							if (!item.isFinished) {
								allFinished = false
							}
						} while (++i < count)
					}
					// isRunning stays true while at least one item is unfinished.
					val isRunning = !allFinished
					frame.isRunning.value = isRunning
				}
				return Unit
			}
			2 -> {
				applyState(param as AnimationScope<Any?, AnimationVector>)
				return Unit
			}
			3 -> {
				val entry = param as NavBackStackEntry
				val flag = owner as Ref.BooleanRef
				// The flag is raised before the entry is added, so it stays set even if
				// addEntryToBackStack throws.
				flag.element = true
				(state as BackStackEntryAdder).addEntryToBackStack(target as NavDestination, extra as Bundle?, entry, emptyList())
				return Unit
			}
			4 -> {
				val newData = param as NewsDetailContentState
				val ref = state as NewsDetailFragment
				// Menu visibility follows whether paid content is visible for the new state.
				ref.updateMenuVisibility(ref.isPaidContentVisible(newData))
				val newsData = newData.news.newsItem

				// Favorite state is synced only while the fragment is resumed, and the checkbox is
				// updated only when the menu item's action view is a MaterialCheckBox.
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

				val smartFeed = ref.smartFeedHolder
				val news = newData.news
				if (smartFeed != null) {
					val url = news.newsItem.webUrl
					// The feed reacts only to a changed URL. Its load coroutine starts at most
					// once per holder and only for a non-null URL, but the adapter is notified on
					// every URL change.
					if (smartFeed.currentUrl != url) {
						smartFeed.currentUrl = url
						if (!smartFeed.loadStarted && url != null) {
							smartFeed.loadStarted = true
							smartFeed.lifecycleOwner.lifecycleScope.launch(block = SmartFeedLoader(smartFeed))
						}
						smartFeed.notifyDataSetChanged()
					}
				}

				val contentAdapter = target as NewsDetailAdapter
				contentAdapter.setItem(news)

				val tagCache = extra as NewsListAdapter
				tagCache.setItems(newData.related)

				val sectionAdapter = owner as SectionAdapter
				// The related section is shown only for a non-empty related list, and its flag is
				// written only when it changes.
				val hasTags = !(newData.related as Collection<*>).isEmpty()
				if (sectionAdapter.visible != hasTags) {
					sectionAdapter.visible = hasTags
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
					// The string template turns a null title into the text null in this path,
					// while the maps below substitute an empty string.
					val wrappedTracker = ScreenContent(TrackingContext("news/$path"))
					val typePath = "article"
					val tags = news.tags as Iterable<Tag>
					val params = Bundle().apply {
						putString("screen_type", "article_page")
						putString("content_title", path)
						putString("content_type", typePath)
						putString("paywall_content", paywallContent.toString())
						// Keywords are the tag names produced by TagNameMapper, joined with commas
						// and no spaces.
						val keywords = tags.joinToString(",", transform = TagNameMapper)
						putString("keywords", keywords)
					}
					val batchTracker = FirebaseContent(params, activity)
					val tagNames = tags.map { it.name }
					val shareData = MediarithmicsContent(content.webUrl, path, typePath, tagNames)
					val cat = content.category
					val tag = content.tagName
					val pay = content.isPaidContent
					// A missing category or tag becomes an empty string, and the paid flag is
					// stored as a Boolean.
					val attributes = BatchEventAttributes(mapOf("Categorie" to (cat ?: ""), "Tag" to (tag ?: ""), "Payant" to pay))
					val batchEvents = listOf(BatchEvent("read_article", null, attributes))
					val event = AppsFlyerEvent(context, "af_content_view", mapOf(Pair("af_content", path ?: ""), Pair("af_content_type", "Article"), Pair("af_content_list", if (pay) "Payant" else "Non payant")))
					val bundle = TrackingBundle(wrappedTracker, batchTracker, shareData, event, batchEvents)
					ref.tracker = PageTracking(bundle)
					ref.trackPage()

					if (pay) {
						// The paywall opens only when entitlements are loaded and deny paid
						// access. Null entitlements skip it, and a null router skips the
						// navigation.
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
				// Computed before items is replaced: this is a first load with no saved Bundle in
				// target and a requested item in extra.
				val isNewDataSet = newsFragment.items.size == 0 && (target as Bundle?) == null && (extra as NewsItem?) != null
				val source = newsFragment.items
				// A first load while the fragment already holds an index above 0 jumps back to
				// that index without animation.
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
					// indexOf gives -1 when the item is absent, and index 0 needs no move, so only
					// a positive index moves the pager; a -1 is still stored in currentIndex.
					fragment.currentIndex = list.indexOf(item)
					if (fragment.currentIndex > 0) {
						val binding = fragment.binding!!
						val idx = fragment.currentIndex
						binding.newsDetailPagingVP2.setCurrentItem(idx, false)
					}
				}
				return Unit
			}
			6 -> {
				val lastCursor = state as String?
				val repository = target as NewsRepository
				val tag = extra as Tag

				val position: Int
				// A null cursor starts from the first page: existing rows for this tag are marked
				// -1 and numbering restarts at 0. Otherwise numbering continues after the row
				// holding the last cursor, so a stored position of 19 gives 20 and an unknown
				// cursor gives 1.
				if (lastCursor == null) {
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
					}, 2) { bindString(0, lastCursor); bindString(1, slug) }.value
					position = (row?.toInt() ?: 0) + 1
				}

				val list = owner as List<PagedNewsItem>
				val mapped = list.map { NewsTagEntry(it.item, it.cursor()) }

				// Each item is saved before its link row. Positions run consecutively from the
				// start value, for example 20, 21 and 22, and INSERT OR REPLACE overwrites any
				// conflicting row. Listeners are notified once per inserted row.
				mapped.forEachIndexed { i, entry ->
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
				// This branch alone returns null instead of Unit, and it reads a class id only
				// when state holds a descriptor.
				val refiner = param as KotlinTypeRefiner
				val descriptor = state as ClassDescriptor?
				if (descriptor != null) {
					val classId = DescriptorUtilsKt.getClassId(descriptor)
					if (classId != null) {
						refiner as KotlinTypeRefiner.Default
					}
				}
				return null
			}
		}
	}
}
