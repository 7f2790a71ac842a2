package unnamed

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import `j$`.time.OffsetDateTime
import `j$`.time.format.DateTimeFormatter
import java.util.concurrent.CountDownLatch
import kotlin.math.abs
import kotlin.math.sign

class MixedCallbackAdapter(
    val kind: Int,
    val target: Any
) : OnApplyWindowInsetsListener, MotionApplier, ValueConverter, CompletionListener {

    constructor(kind: Int) : this(kind, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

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
                val newTop = (target as AppCompatDelegateImpl).updateStatusGuard(
                    result,
                    null
                )
                if (top != newTop) {
                    val left = result.getSystemWindowInsetLeft()
                    val right = result.getSystemWindowInsetRight()
                    val bottom = result.getSystemWindowInsetBottom()
                    val builder = WindowInsetsCompatBuilder(result)
                    val systemInsets = Insets.of(
                        left,
                        newTop,
                        right,
                        bottom
                    )
                    (builder.impl as WindowInsetsBuilderImpl).setSystemWindowInsets(systemInsets)
                    result = builder.build()
                }
                // reads ViewCompat's static map so the class is initialized
                ViewCompat.a
                val platformInsets = result.toWindowInsets()
                if (platformInsets != null) {
                    val appliedInsets = ViewApi20Impl.onApplyWindowInsets(
                        view,
                        platformInsets
                    )
                    if (appliedInsets != platformInsets) {
                        result = WindowInsetsCompat.toWindowInsetsCompat(
                            view,
                            appliedInsets
                        )
                    }
                }
                return result
            }

            1 -> {
                val layout = target as CoordinatorLayout
                if (layout.mLastInsets != insets) {
                    layout.mLastInsets = insets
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
                    val impl = insets.mImpl
                    if (!impl.isConsumed()) {
                        for (index in 0 until layout.childCount) {
                            val child = layout.getChildAt(index)
                            ViewCompat.a
                            if (
                                child.getFitsSystemWindows() && (
                                    child
                                        .getLayoutParams() as CoordinatorLayoutParams
                                    ).behavior != null && impl.isConsumed()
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
                val layout = target as AppBarLayout
                ViewCompat.a
                val result = if (
                    layout.getFitsSystemWindows()
                ) insets
                else null
                if (layout.lastInsets != result) {
                    layout.lastInsets = result
                    layout.setWillNotDraw(
                        !(layout.statusBarForeground != null && layout.getTopInset() > 0)
                    )
                    layout.requestLayout()
                }
                return insets
            }

            3 -> {
                val dialog = target as BottomSheetDialog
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
                val insetView = target as InsetTrackingView
                insetView.bottomInset = insets.getSystemWindowInsetBottom()
                insetView.leftInset = insets.getSystemWindowInsetLeft()
                insetView.rightInset = insets.getSystemWindowInsetRight()
                insetView.updateInsets()
                return insets
            }
        }
    }

    fun applyMotion(
        scope: MotionScope,
        offset: Float,
        velocity: Float,
        onStep: StepListener,
        continuation: MotionContinuation
    ): Any? {
        when (kind) {
            0 -> {
                val state = MotionStates.create(
                    0.0f,
                    velocity
                )
                val result = MotionAnimations.animateToTarget(
                    scope,
                    offset,
                    state,
                    target as TargetSpec,
                    onStep,
                    continuation
                )
                return result
            }

            else -> {
                val state = MotionStates.create(
                    0.0f,
                    velocity
                )
                val distance: Float = abs(offset)
                val targetOffset =
                    sign(
                        velocity
                    ) * distance
                val result = MotionAnimations.animateDecay(
                    scope,
                    targetOffset,
                    offset,
                    state,
                    target as DecaySpec,
                    onStep,
                    continuation
                )
                return result
            }
        }
    }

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

    override fun toDatabaseValue(
        value: Any?
    ): Any? = when (
        kind
    ) {
        0 -> formatDateTime(value as OffsetDateTime)
        1 -> formatDateTime(value as OffsetDateTime)
        else -> (
            value as Enum<*>
            ).name
    }

    override fun fromDatabaseValue(
        databaseValue: Any?
    ): Any? {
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
                val s = databaseValue as String
                return (
                    target as Array<Enum<*>>
                ).first {
                    it.name == s
                }
            }
        }
    }

    override fun onComplete(task: PendingTask) {
        when (kind) {
            0 -> {
                (
                    target as CountDownLatch
                ).countDown()
            }

            else -> {
                val exception = task.getException()
                if (exception == null) {
                    val canceled = task.isCanceled()
                    val cancellableContinuation = target
                        as CancellableCoroutine
                    if (canceled) {
                        cancellableContinuation.cancel(
                            null
                        )
                    } else {
                        cancellableContinuation.resumeWith(
                            task.getResult()
                        )
                    }
                } else {
                    (
                        target as CancellableCoroutine
                    ).resumeWith(
                        ResultHolder.createFailure(
                            exception
                        )
                    )
                }
            }
        }
    }
}
