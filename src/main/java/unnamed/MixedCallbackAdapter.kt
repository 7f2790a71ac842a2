/*
 * Bundles several unrelated callbacks into one class whose behaviour is picked by kind and whose
 * target object is cast to whatever that kind expects. As an insets listener it updates an
 * app-compat status guard, a coordinator layout, an app bar layout, a bottom sheet dialog or an
 * inset-tracking view. As a motion applier it runs a target or decay animation. As a SQLDelight
 * column adapter it turns OffsetDateTime or enum values into strings and back, and as a Task
 * listener it releases a latch or resumes a coroutine. Kind and target are fixed at construction,
 * so a mismatched pair fails with ClassCastException on first use.
 */
package unnamed

import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.cash.sqldelight.ColumnAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CountDownLatch
import kotlin.math.abs
import kotlin.math.sign

class MixedCallbackAdapter(
    val kind: Int,
    val target: Any
) : OnApplyWindowInsetsListener, MotionApplier, ColumnAdapter<Any, Any>, OnCompleteListener<Any?> {

    /**
     * This is the date adapter form: the target is the ISO offset date-time formatter, which the
     * date branches of encode and decode (kinds 0 and 1) cast and use.
     */
    constructor(kind: Int) : this(kind, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /**
     * This is the enum adapter form: kind 2 routes encode and decode to the enum branch, which
     * stores each constant by its name.
     */
    constructor(enumValues: Array<Enum<*>>) : this(
        kind = 2,
        target = enumValues
    )

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (kind) {
            0 -> {
                var result = insets
                val top = result.getSystemWindowInsetTop()
                // updateStatusGuard returns the top inset that the status guard leaves for
                // content. When that value differs from the incoming top, the system window insets
                // are rebuilt with only the top replaced; for example, top 24 and new top 0 give
                // (left, 0, right, bottom).
                val newTop = (target as AppCompatDelegateImpl).updateStatusGuard(
                    result,
                    null
                )
                if (top != newTop) {
                    val left = result.getSystemWindowInsetLeft()
                    val right = result.getSystemWindowInsetRight()
                    val bottom = result.getSystemWindowInsetBottom()
                    val builder = WindowInsetsCompat.Builder(result)
                    val systemInsets = Insets.of(
                        left,
                        newTop,
                        right,
                        bottom
                    )
                    builder.setSystemWindowInsets(systemInsets)
                    result = builder.build()
                }
                // The adjusted insets are then passed to the view's own platform handler, and a
                // null platform object skips this step. The result is rewrapped only if the view
                // returns a different object; otherwise the adjusted insets are returned as they
                // are.
                val platformInsets = result.toWindowInsets()
                if (platformInsets != null) {
                    val appliedInsets = view.onApplyWindowInsets(
                        platformInsets
                    )
                    if (appliedInsets != platformInsets) {
                        result = WindowInsetsCompat.toWindowInsetsCompat(
                            appliedInsets,
                            view
                        )
                    }
                }
                return result
            }

            1 -> {
                val layout = target as InsetsCoordinatorLayout
                // Work happens only when the insets change, so repeated equal dispatches do not
                // trigger a relayout.
                if (layout.mLastInsets != insets) {
                    layout.mLastInsets = insets
                    // The status bar background is drawn only for a positive top inset. The layout
                    // opts out of drawing when it has neither that background nor a background
                    // drawable; for example, top 0 with no background gives setWillNotDraw(true).
                    val drawStatusBarBackground: Boolean = insets.getSystemWindowInsetTop() > 0
                    layout.mDrawStatusBarBackground = drawStatusBarBackground
                    layout.setWillNotDraw(
                        if (
                            drawStatusBarBackground || (
                                layout.getBackground() != null
                                )
                        ) false
                        else true
                    )
                    if (!insets.isConsumed()) {
                        for (index in 0 until layout.childCount) {
                            val child = layout.getChildAt(index)
                            if (
                                child.getFitsSystemWindows() && (
                                    child
                                        .getLayoutParams() as CoordinatorLayout.LayoutParams
                                    ).behavior != null && insets.isConsumed()
                            ) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return insets
            }

            2 -> {
                val layout = target as InsetsAppBarLayout
                // Insets are remembered only while the app bar fits system windows; otherwise null
                // is stored, so toggling fitsSystemWindows also counts as a change.
                val result = if (
                    layout.getFitsSystemWindows()
                ) insets
                else null
                if (layout.lastInsets != result) {
                    layout.lastInsets = result
                    // Drawing stays enabled only while a status bar foreground exists and
                    // statusInsetTop is above zero.
                    layout.setWillNotDraw(
                        !(layout.statusBarForeground != null && layout.statusInsetTop > 0)
                    )
                    layout.requestLayout()
                }
                return insets
            }

            3 -> {
                val dialog = target as BottomSheetDialog
                // The previous edge-to-edge callback is removed before a new one is built from
                // these insets, so the behavior does not accumulate one callback per dispatch. The
                // contains check keeps the same instance from being added twice.
                val oldCallback = dialog.edgeToEdgeCallback
                if (
                    oldCallback != null
                ) {
                    dialog.behavior.callbacks.remove(oldCallback)
                }
                val result = EdgeToEdgeCallback(
                    dialog.bottomSheet,
                    insets
                )
                dialog.edgeToEdgeCallback = result
                result.setWindow(dialog.getWindow())
                val behavior = dialog.behavior
                val newCallback = dialog.edgeToEdgeCallback
                val callbacks = behavior.callbacks
                if (
                    !callbacks.contains(newCallback)
                ) {
                    callbacks.add(newCallback)
                }
                return insets
            }

            else -> {
                // Only the bottom, left and right insets are copied and the top is ignored;
                // updateInsets runs after all three are set.
                val insetView = target as InsetTrackingView
                insetView.bottomInset = insets.getSystemWindowInsetBottom()
                insetView.leftInset = insets.getSystemWindowInsetLeft()
                insetView.rightInset = insets.getSystemWindowInsetRight()
                insetView.updateInsets()
                return insets
            }
        }
    }

    /**
     * Both branches start a fresh AnimationState at 0 with the given velocity and hand it,
     * together with onStep and the continuation, to MotionAnimations. The return value is whatever
     * that helper returns.
     */
    fun applyMotion(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onStep: (Float) -> Unit,
        continuation: Continuation<Any?>
    ): Any? {
        when (kind) {
            0 -> {
                val state = AnimationState(
                    0.0f,
                    velocity
                )
                return MotionAnimations.animateToTarget(
                    scope,
                    offset,
                    state,
                    target as AnimationSpec<Float>,
                    onStep,
                    continuation
                )
            }

            else -> {
                val state = AnimationState(
                    0.0f,
                    velocity
                )
                // The decay target keeps the distance of offset but takes the direction of
                // velocity. For example, offset -120 with velocity 300 gives 120, and velocity 0
                // gives 0 because sign(0) is 0.
                val distance: Float = abs(offset)
                val targetOffset =
                    sign(
                        velocity
                    ) * distance
                return MotionAnimations.animateDecay(
                    scope,
                    targetOffset,
                    offset,
                    state,
                    target as DecayAnimationSpec<Float>,
                    onStep,
                    continuation
                )
            }
        }
    }

    /**
     * Both kinds parse the same way with the formatter held in target; text that does not match
     * throws DateTimeParseException.
     */
    fun parseOffsetDateTime(
        databaseValue: String
    ): OffsetDateTime {
        when (kind) {
            0 -> {
                return OffsetDateTime
                    .parse(
                        databaseValue,
                        target as DateTimeFormatter
                    )
            }

            else -> {
                return OffsetDateTime.parse(
                    databaseValue,
                    target as DateTimeFormatter
                )
            }
        }
    }

    /**
     * Formatting uses the same target formatter as parsing, so encode and decode round-trip for
     * kinds 0 and 1.
     */
    fun formatDateTime(
        value: OffsetDateTime
    ): String {
        when (kind) {
            0 -> {
                return (
                    target as DateTimeFormatter
                ).format(
                    value
                )
            }

            else -> {
                return (
                    target as DateTimeFormatter
                ).format(
                    value
                )
            }
        }
    }

    /**
     * Kinds 0 and 1 store dates as formatted text. Any other kind stores an enum constant's name,
     * so renaming a constant changes what is persisted.
     */
    override fun encode(
        value: Any
    ): Any = when (
        kind
    ) {
        0 -> formatDateTime(value as OffsetDateTime)
        1 -> formatDateTime(value as OffsetDateTime)
        else -> (
            value as Enum<*>
            ).name
    }

    override fun decode(
        databaseValue: Any
    ): Any {
        when (kind) {
            0 -> {
                return parseOffsetDateTime(
                    databaseValue as String
                )
            }

            1 -> {
                return parseOffsetDateTime(
                    databaseValue as String
                )
            }

            else -> {
                // The lookup compares names exactly and returns the first match. first throws
                // NoSuchElementException when no constant has the stored name, for example after a
                // constant is removed.
                val name = databaseValue as String
                return (
                    target as Array<Enum<*>>
                ).first {
                    it.name == name
                }
            }
        }
    }

    /**
     * Kind 0 counts the latch down on any completion, whether the task succeeded, failed or was
     * cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                (
                    target as CountDownLatch
                ).countDown()
            }

            else -> {
                // The exception is checked first, so a failed task resumes with that failure.
                // Otherwise a cancelled task cancels the continuation with no cause, and a
                // successful one resumes with getResult().
                val exception = task.getException()
                if (exception == null) {
                    val canceled = task.isCanceled()
                    val cancellableContinuation = target
                        as CancellableContinuation<Any?>
                    if (canceled) {
                        cancellableContinuation.cancel(
                            null
                        )
                    } else {
                        cancellableContinuation.resumeWith(
                            Result.success(task.getResult())
                        )
                    }
                } else {
                    (
                        target as CancellableContinuation<Any?>
                    ).resumeWith(
                        Result.failure(
                            exception
                        )
                    )
                }
            }
        }
    }
}
