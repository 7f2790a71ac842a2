/*
 * One class serves several Compose and paging callbacks, chosen by tag, with first and second as
 * the captured values. invoke handles tags 0, 1, 9 and 12 inline: a pointer drag, an animated
 * scroll step, a paging hint update and paging source creation. It routes the composable tags to
 * composeContent and the measuring tags 3 and 5 to measure. Tag 3 builds a tag 2 instance for the
 * content it subcomposes, so the two work together. Every cast assumes the creator paired the tag
 * with matching values; a mismatch throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import com.telsanex.data.model.news.Tag
import kotlin.jvm.internal.Lambda

class ComposeSwitchLambda(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
): Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun composeContent(composer: Composer, changed: Int) {
        // Every variant is skipped when its inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val impl = composer as Composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        when (tag) {
            2 -> {
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(second as ConstrainedContentScope, composer, 0)
            }

            4 -> {
                val factory = first as LazyItemContentFactory
                val provider = factory.itemProvider.invoke() as LazyItemProvider
                val content = second as CachedItemContent
                var index = content.lastKnownIndex
                val key = content.key
                // The cached index is stale when it is out of range or now holds another key
                if (index >= provider.getItemCount() || provider.getKey(index) != key) {
                    index = provider.getIndex(key)
                    if (index != -1) {
                        content.lastKnownIndex = index
                    }
                }
                val active = index != -1
                val impl = composer as Composer
                // A reusable group keyed on the active flag lets the item's composition be kept
                // but deactivated, rather than disposed, while its key is missing from the
                // provider.
                impl.startReusableGroup(207, active)
                val activeChanged = impl.changed(active)
                if (active) {
                    LazyLayoutItems.skippableItem(provider, factory.stateHolder, index, content.key, impl, 0)
                } else {
                    impl.deactivateToEndGroup(activeChanged)
                }
                impl.endReusableGroup()
                // The disposable effect is keyed on the item key, so it restarts whenever that key
                // changes.
                Effects.disposableEffect(key, EffectScopeLambda(14, content), impl)
            }

            6 -> {
                val holder = first as LazySaveableStateHolder
                val impl = composer as Composer
                impl.startReplaceGroup(15454635)
                val inputs = arrayOfNulls<Any>(0)
                val saver: Saver<*, *> = SaveableStateHolderImpl.saver
                // The holder is remembered as saveable state with no inputs, so it survives
                // recomposition and restore. It is attached to the parent registry taken from the
                // composition local, then published into wrappedHolder before the content runs, so
                // the content sees the current holder.
                val stateHolder = SaveableComposables.rememberSaveable(
                    inputs,
                    saver,
                    SaveableHolderFactory.instance,
                    impl,
                    4
                ) as SaveableStateHolderImpl
                stateHolder.parentRegistry = impl.consume(SaveableRegistryLocals.localRegistry) as SaveableStateRegistry?
                impl.endReplaceGroup()
                holder.wrappedHolder.value = stateHolder
                (second as Function3<Any?, Any?, Any?, Any?>).invoke(holder, composer, 8)
            }

            // Always throws: no value can be cast to Nothing
            7 -> first as Nothing

            8 -> {
                // Uses the same reusable-group pattern as tag 4, but the active flag comes from
                // the holder's state instead of a key lookup.
                val active = (first as ActiveContentHolder).activeState.value as Boolean
                val content = second as Function2<Any?, Any?, Any?>
                val impl = composer as Composer
                impl.startReusableGroup(207, active)
                val activeChanged = impl.changed(active)
                if (active) {
                    content.invoke(impl, 0)
                } else {
                    impl.deactivateToEndGroup(activeChanged)
                }
                impl.endReusableGroup()
            }

            10 -> {
                val local = ThemeLocals.localTypography
                // The text uses the body style of the typography provided in the composition, plus
                // the default color.
                val style = ((composer as Composer).consume(local) as AppTypography).bodyStyle
                val color = ColorValues.defaultColor
                TextComposables.text(
                    first as String, second as Modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, composer, 384, 0, 65528
                )
            }

            else -> {
                // A null click handler composes nothing at all.
                val onClick = first as Function0<Unit>?
                if (onClick != null) {
                    val modifier = second as Modifier
                    ClickableComposables.clickableContainer(
                        onClick, null, false, null, null,
                        PaintBrush.composableLambda(composer, 142833969, ModifierContentLambda(modifier, 0)),
                        composer, 196608, 30
                    )
                }
            }
        }
    }

    fun measure(scope: SubcomposeMeasureScope, constraints: Long): MeasureResult {
        return when (tag) {
            3 -> {
                // The content is subcomposed under the Unit slot with a scope that carries these
                // constraints, and the resulting measurables are handed to the measure policy held
                // in first.
                val contentScope = ConstrainedContentScope(scope, constraints)
                val content = ComposeSwitchLambda(2, second as Function3<*, *, *, *>, contentScope)
                val measurables = scope.subcompose(Unit, RestartableComposableLambda(-1945019079, content, true))
                (first as LayoutMeasurePolicy).measure(scope, measurables, constraints)
            }

            else -> {
                // Tag 5 wraps the scope for the lazy item factory and passes it, with the
                // constraints boxed, to the measure lambda in second; that lambda's result is
                // returned unchanged.
                val measureScope = LazyMeasureScope(first as LazyItemContentFactory, scope)
                (second as Function2<Any?, Any?, Any?>).invoke(measureScope, LayoutConstraints(constraints)) as MeasureResult
            }
        }
    }

    /**
     * Any tag without its own case falls to the last branch, which returns whether both arguments
     * equal the captured pair.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                // Each drag event is fed to the velocity tracker, consumed so that other handlers
                // skip it, and its offset stored in the long holder.
                val change = p1 as PointerInputChange
                val dragAmount = (p2 as PackedOffset).packedValue
                VelocityTracking.addPointerChange(first as VelocityTracker, change)
                change.consume()
                (second as LongHolder).value = dragAmount
                return Unit
            }

            1 -> {
                // The holder in first keeps the total scrolled so far. The change since then goes
                // to scrollBy, and the holder adds only what was actually consumed. Example:
                // holder 10, new value 25, scrollBy(15) consumes 15 and the holder becomes 25. If
                // it consumes only 5, the holder becomes 15, and the next frame's delta includes
                // the unconsumed 10.
                val value = (p1 as Number).toFloat()
                val holder = first as FloatHolder
                val previousValue = holder.value
                holder.value = (second as ScrollScope).scrollBy(value - previousValue) + previousValue
                return Unit
            }

            2, 4, 6, 7, 8, 10, 11 -> {
                composeContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }

            3, 5 -> return measure(p1 as SubcomposeMeasureScope, (p2 as LayoutConstraints).value)

            9 -> {
                val prependHint = p1 as HintFlow
                val appendHint = p2 as HintFlow
                // The direction in first picks which hint holder is updated. A null hint clears
                // the stored value without emitting anything.
                if (first as LoadDirection? == LoadDirection.PREPEND) {
                    val hint = second as ViewportHint?
                    prependHint.value = hint
                    if (hint != null) {
                        prependHint.flow.tryEmit(hint)
                    }
                } else {
                    val hint = second as ViewportHint?
                    appendHint.value = hint
                    if (hint != null) {
                        appendHint.flow.tryEmit(hint)
                    }
                }
                return Unit
            }

            12 -> {
                // The two numbers pass straight through as the paging source's start and end
                // values for the tag's slug, together with a mapper bound to the owner.
                val startValue = (p1 as Number).toLong()
                val endValue = (p2 as Number).toLong()
                val owner = first as TagPagingOwner
                val api = (owner.repository as TagRepository).contentService
                val slug = (second as Tag).slug
                val mapper = ArticleMapperLambda(5, owner)
                return TagArticlesPagingSource(api, slug, startValue, endValue, MappedRequestLambda(mapper, api, 2))
            }

            else -> return (p1 as Any?) == (first as Any?) &&
                    (p2 as Any?) == (second as Any?)
        }
    }
}
