package unnamed

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.compose.animation.EnterExitState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import coil.request.NullRequestDataException
import com.telsanex.avengers.category.CategoryViewModel
import com.telsanex.avengers.news.categories.list.CategoryListFragment
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class TaskLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = param1 as GraphicsLayerScope
                val alpha = first as State<*>?
                scope.alpha = if (alpha != null) (alpha.value as Number).toFloat() else 1.0f
                val scale = second as State<*>?
                scope.scaleX = if (scale != null) (scale.value as Number).toFloat() else 1.0f
                scope.scaleY = if (scale != null) (scale.value as Number).toFloat() else 1.0f
                val transformOrigin = third as State<*>?
                scope.transformOrigin =
                    if (transformOrigin != null) transformOrigin.value as TransformOrigin else TransformOrigin.Center
                return Unit
            }

            1 -> {
                val v: TransformOrigin? = when ((param1 as EnterExitState).ordinal) {
                    0 -> null
                    1 -> first as TransformOrigin?
                    2 -> null
                    else -> throw NoWhenBranchMatchedException()
                }

                return v ?: TransformOrigin.Center
            }

            2 -> {
                val offset: Float = (param1 as Number).toFloat()
                val reverseDirection = (first as ScrollingNode).reverseDirection
                val density = if (reverseDirection) 1f else -1f
                val scaledOffset: Float = offset * density
                val consumed = (second as ScrollScope).scrollBy(scaledOffset)
                val residualOffset = consumed * density
                if (kotlin.math.abs(residualOffset) < kotlin.math.abs(offset)) {
                    val exception = kotlinx.coroutines.CancellationException(
                        "Scroll animation cancelled because scroll was not consumed " +
                            "($residualOffset < $offset)",
                        null,
                    )
                    (third as Job).cancel(exception)
                }
                return Unit
            }

            3 -> {
                val node = first as OffsetNode
                val measureScope = second as MeasureScope
                val placeable = third as Placeable
                // x is packed in the high 32 bits, y in the low 32 bits
                val offset = (node.offset.invoke(measureScope) as PackedOffset).packedValue
                if (node.rtlAware) {
                    with(param1 as PlacementScope) { placeable.placeRelativeWithLayer(
                        (offset shr 32).toInt(),
                        (offset and 4294967295L).toInt(),
                    ) }
                } else {
                    with(param1 as PlacementScope) { placeable.placeWithLayer(
                        (offset shr 32).toInt(),
                        (offset and 4294967295L).toInt(),
                    ) }
                }
                return Unit
            }

            4 -> {
                val node = first as PaddingNode
                val placeable = second as Placeable
                val measureScope = third as MeasureScope
                if (node.rtlAware) {
                    with(param1 as PlacementScope) { placeable.placeRelative(
                        measureScope.run { node.start.roundToPx() },
                        measureScope.run { node.top.roundToPx() },
                    ) }
                } else {
                    val x = measureScope.run { node.start.roundToPx() }
                    val y = measureScope.run { node.top.roundToPx() }
                    with(param1 as PlacementScope) { placeable.place(x, y) }
                }
                return Unit
            }

            5 -> {
                val placeable = first as Placeable
                val measureScope = second as MeasureScope
                val node = third as PaddingValuesNode
                val x = measureScope.run { node.paddingValues.calculateLeftPadding(layoutDirection).roundToPx() }
                val y = measureScope.run { node.paddingValues.calculateTopPadding().roundToPx() }
                with(param1 as PlacementScope) { placeable.place(x, y) }
                return Unit
            }

            6 -> {
                val helper = first as RowColumnHelper
                val result = second as RowColumnResult
                val layoutDirection = (third as MeasureScope).layoutDirection
                for (index in result.startIndex until result.endIndex) {
                    val placeable = helper.placeables[index]!!
                    val parentData = (helper.measurables.get(index) as Measurable).parentData as? RowColumnParentData
                    val alignment = parentData?.crossAxisAlignment ?: helper.crossAxisAlignment
                    val orientation = helper.orientation
                    // orientation 1 places along the horizontal axis
                    val crossAxisSize = if (orientation == 1) placeable.height else placeable.width
                    val crossAxisPosition = alignment.align(
                        result.crossAxisSize - crossAxisSize,
                        if (orientation == 1) LayoutDirection.Ltr else layoutDirection,
                    )
                    val mainAxisPosition = result.mainAxisPositions[index - result.startIndex]
                    if (orientation == 1) {
                        with(param1 as PlacementScope) { placeable.place(mainAxisPosition, crossAxisPosition) }
                    } else {
                        with(param1 as PlacementScope) { placeable.place(crossAxisPosition, mainAxisPosition) }
                    }
                }
                return Unit
            }

            7 -> {
                val index: Int = (param1 as Number).toInt()
                val state = third as LazyListState
                val itemInfo = (first as Function0<*>).invoke() as ItemProvider
                val required = index < 0 || index >= itemInfo.itemCount()
                if (required) {
                    val message = "Can't scroll to index $index, it is out of bounds [0, " +
                        "${itemInfo.itemCount()})"
                    throw kotlin.IllegalArgumentException(message)
                }
                CoroutineLauncher.launch(
                    second as CoroutineScope,
                    null,
                    null,
                    ScrollToItemTask(state, index, null),
                    3,
                )
                return true
            }

            9 -> {
                val offset: Float = (param1 as Number).toFloat()
                val scrollState = second as ScrollableState
                val onFinished = third as Function0<*>
                val job = CoroutineLauncher.launch(
                    first as CoroutineScope,
                    null,
                    null,
                    ScrollByTask(scrollState, offset, null),
                    3,
                )
                job.invokeOnCompletion(ScrollCompletionHandler(scrollState, onFinished, 1))
                return Unit
            }

            10 -> {
                val state = third as MutableState<Any?>
                val observer = DataObserver(0, state)
                val liveData = first as LiveData<Any?>
                liveData.observe(second as LifecycleOwner, observer)
                return DisposeHandle(5, liveData, observer)
            }

            11 -> {
                val holder = first as StateRegistryHolder
                val key = second
                if (holder.registries.containsKey(key)) {
                    val message = "Key $key was used multiple times "
                    throw kotlin.IllegalArgumentException(message)
                }
                holder.savedStates.remove(key)
                val entry = third as SaveableStateRegistry
                holder.registries.put(key, entry)
                return RegistryDisposer(entry, holder, key)
            }

            12 -> {
                val target = param1 as DropTargetNode
                val result = first as BooleanHolder
                val previous = result.value
                val accepted = target.acceptsEvent(second as DropEventWrapper)
                val owner = third as DropTargetNode
                if (accepted) {
                    val manager = (NodeUtils.requireOwner(owner) as OwnerView).dragAndDropManager as DragAndDropManagerImpl
                    manager.interestedTargets.add(target)
                }
                result.value = previous or accepted
                return true
            }

            13 -> {
                val node = param1 as TraversableNode
                if (node is DropTarget) {
                    val manager = (NodeUtils.requireOwner(second as DropTargetNode) as OwnerView).dragAndDropManager as DragAndDropManagerImpl
                    if (manager.interestedTargets.contains(node)) {
                        val event = (third as DropEventWrapper).event
                        if (DropTargetUtils.containsPoint(node, SharedUtils.offset(event.x, event.y))) {
                            (first as ObjectHolder).value = node
                            return TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
                        }
                    }
                }
                return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
            }

            14 -> {
                val cause = param1 as Throwable?
                (first as Function1<Throwable?, Any?>).invoke(cause)
                val state = second as ChannelState
                (state.channel as Channel<Any?>).close(cause)
                // drain remaining elements and hand each one to the undelivered-element handler
                do {
                    val element: Any? = (state.channel as Channel<Any?>).tryReceive().getOrNull()
                    var handled: Unit? = null
                    if (element != null) {
                        (third as Function2<Any?, Throwable?, Any?>).invoke(element, cause)
                        handled = Unit
                    }
                } while (handled != null)
                return Unit
            }

            15 -> {
                val dispatcher = first as CoroutineDispatcher
                if (dispatcher.isDispatchNeeded(EmptyCoroutineContext)) {
                    dispatcher.dispatch(
                        EmptyCoroutineContext,
                        RemoveObserverTask(second as Lifecycle, third as LifecycleObserver, 0),
                    )
                } else {
                    (second as Lifecycle).removeObserver(third as LifecycleObserver)
                }
                return Unit
            }

            16 -> {
                val backStackEntry = param1 as NavBackStackEntry
                var result: Any? = null
                val destination = backStackEntry.destination as? NavDestination
                if (destination != null) {
                    val navigator = first as DestinationNavigator
                    val navigated = navigator.navigate(destination, backStackEntry.arguments, second as androidx.navigation.NavOptions?)
                    if (navigated != null) {
                        if (navigated == destination) {
                            result = backStackEntry
                        } else {
                            val state = navigator.state()
                            val arguments = navigated.addInDefaultArgs(backStackEntry.arguments)
                            val controller = state.controller
                            result = BackStackEntryFactory.create(
                                controller.context,
                                navigated,
                                arguments,
                                controller.hostLifecycleState(),
                                controller.viewModel,
                            )
                        }
                    }
                }
                return result
            }

            17 -> {
                val owner = param1 as LifecycleOwner?
                val navigator = first as FragmentNavigation
                val fragment = second as androidx.fragment.app.Fragment
                val pending = navigator.pendingOps.any { (it as Pair<*, *>).first == fragment.tag }
                if (owner != null && !pending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val entry = third as NavBackStackEntry
                        lifecycle.addObserver(navigator.fragmentViewObserver.invoke(entry) as LifecycleObserver)
                    }
                }
                return Unit
            }

            18 -> {
                return ItemMapper.map(
                    first as ItemMapper,
                    param1 as Map.Entry<Any?, Any?>,
                    second as ValueConverter,
                    third as ValueConverter,
                )
            }

            19 -> {
                val state = param1 as PainterState
                when (state) {
                    is PainterState.Loading -> {
                        val onLoading = first as Function1<PainterState, Any?>?
                        if (onLoading != null) onLoading.invoke(state)
                    }

                    is PainterState.Success -> {
                        val onSuccess = second as Function1<PainterState, Any?>?
                        if (onSuccess != null) onSuccess.invoke(state)
                    }

                    is PainterState.Error -> {
                        val onError = third as Function1<PainterState, Any?>?
                        if (onError != null) onError.invoke(state)
                    }

                    is PainterState.Empty -> {}
                }
                return Unit
            }

            20 -> {
                var state = param1 as PainterState
                if (state is PainterState.Loading) {
                    val placeholder = first as Painter?
                    if (placeholder != null) state = PainterState.Loading(placeholder)
                } else if (state is PainterState.Error) {
                    val errorResult = state.result
                    if (errorResult.throwable is NullRequestDataException) {
                        val fallback = second as Painter?
                        if (fallback != null) state = PainterState.Error(fallback, errorResult)
                    } else {
                        val error = third as Painter?
                        if (error != null) state = PainterState.Error(error, errorResult)
                    }
                }
                return state
            }

            21 -> {
                val container = first as ViewContainer
                val observer = second as ViewTreeObserver
                val listener = third as ViewTreeObserver.OnPreDrawListener
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    container.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return Unit
            }

            22 -> {
                val categories = param1 as List<*>?
                val adapter = first as CategoryPagerAdapter
                val wasEmpty: Boolean = adapter.itemCount == 0
                adapter.differ.submitList(categories!! as List<Category>, null)
                if (wasEmpty && !categories.isEmpty() && (second as Bundle?) == null) {
                    val fragment = third as CategoryListFragment
                    val categoryId = (fragment.args.value as CategoryListArgs).categoryId
                    if (categoryId != null) {
                        val current = (fragment.viewModel.value as CategoryViewModel).categories.value as List<*>?
                        var position = -1
                        if (current != null) {
                            for ((index, category) in current.withIndex()) {
                                if ((category as Category).apiId == categoryId) {
                                    position = index
                                    break
                                }
                            }
                        }
                        if (position > -1) {
                            val binding = fragment.binding!!
                            (binding as FragmentTabbedNewsBinding).pager.setCurrentItem(position, false)
                        }
                    }
                }
                return Unit
            }

            23 -> {
                val statement = param1 as SqlPreparedStatement
                val position = first as Int?
                var value: Long? = null
                if (position != null) {
                    val queries = third as Queries
                    val adapter = (queries.adapters as ColumnAdapters).positionAdapter as ColumnAdapter<Any, Any>
                    value = (adapter.encode(position) as Number).toLong()
                }
                statement.bindLong(0, value)
                statement.bindString(1, second as String?)
                return Unit
            }

            24 -> {
                val statement = param1 as SqlPreparedStatement
                val date = first as LocalDate?
                val encoded = if (date != null) {
                    val adapter = ((third as Queries).adapters as ColumnAdapters).dateAdapter as ColumnAdapter<Any, Any>
                    adapter.encode(date) as String
                } else {
                    null
                }
                statement.bindString(0, encoded)
                statement.bindString(1, second as String?)
                return Unit
            }

            25 -> {
                (first as Queries).clearSelection()
                val categories = second as List<*>
                val repository = third as CategoryRepository
                for (category in categories) {
                    category as CategorySelection
                    val selected = category.selected
                    val position = if (selected) 1 else -1
                    val database = repository.database as Database
                    val id = category.id
                    database.categoryQueries.updateSelection(position, selected, id)
                    database.categoryQueries.insertSelection(id)
                }
                return Unit
            }

            26 -> {
                val subCategories = first as List<*>
                val repository = second as SubCategoryRepository
                val brand = third as Brand
                subCategories.forEachIndexed { index, item ->
                    item as SubCategory
                    val queries = (repository.database as Database).subCategoryQueries
                    val id = item.id
                    val title = item.title
                    val normalizedTitle = if (title != null) StringUtils.normalize(title) else null
                    val brandId = brand.id
                    val parentId = item.id
                    SharedUtils.executeStatement(
                        queries,
                        SubCategoryInsertBinder(queries, index, title, normalizedTitle, id, brandId, parentId),
                    )
                    queries.notifyQueries(69783671, CategoryNotifiers.subCategoryKeys)
                }
                return Unit
            }

            27 -> {
                val queries = ((first as NewsRepository).database as FeedDatabase).newsQueries
                val item = second as NewsItem
                val saved: Boolean = !isSavedFlag(item)
                val apiId = (third as NewsContent).apiId
                (queries.driver as SqlDriver).execute(
                    746326401,
                    "UPDATE News SET userSaved = ? WHERE apiId = ?",
                    2,
                    SavedFlagBinder(3, saved, apiId),
                )
                queries.notifyQueries(746326401, QueryNotifiers.newsKeys)
                return Unit
            }

            28 -> {
                val tags = (first as List<*>).filter {
                    val tag = it as TagData
                    tag.id != null && tag.slug() != null && tag.title != null
                }
                val repository = second as TagRepository
                val newsId = third as String
                for (tag in tags) {
                    tag as TagData
                    val tagQueries = (repository.database as FeedDatabase).tagQueries
                    val id: String = tag.id!!
                    val title: String = tag.title!!
                    val slug: String = tag.slug()!!
                    (tagQueries.driver as SqlDriver).execute(
                        -567663287,
                        "INSERT OR IGNORE INTO Tag(id, name, slug) VALUES(?,?,?)",
                        3,
                        TagInsertBinder(id, title, slug, 3),
                    )
                    tagQueries.notifyQueries(-567663287, QueryNotifiers.tagKeys)
                    val linkQueries = (repository.database as FeedDatabase).newsToTagQueries
                    val tagSlug: String = tag.slug()!!
                    (linkQueries.driver as SqlDriver).execute(
                        1738874171,
                        "INSERT OR IGNORE INTO NewsToTag(newsId, tagSlug) VALUES (?,?)",
                        2,
                        NewsTagInsertBinder(newsId, tagSlug, 6),
                    )
                    linkQueries.notifyQueries(1738874171, QueryNotifiers.newsToTagKeys)
                }
                return Unit
            }

            else -> {
                val items = (first as List<*>).filter { (it as ProviderData).provider() != null }
                val queries = second as Queries
                val newsId = third as String
                for (item in items) {
                    item as ProviderData
                    val title = item.title
                    val url = item.url()
                    val providerId = item.id
                    val provider = item.provider()!!
                    val hashCode = item.hashCode()
                    SharedUtils.executeStatement(
                        queries,
                        ProviderInsertBinder(queries, hashCode, url, title, providerId, provider, newsId),
                    )
                    queries.notifyQueries(-549963424, QueryNotifiers.providerKeys)
                }
                return Unit
            }
        }
    }
}
