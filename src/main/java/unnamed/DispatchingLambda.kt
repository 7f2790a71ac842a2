/*
 * One function object serves two call shapes: invoke() builds a callback, and invoke(argument)
 * resolves a type parameter. Each accepts one kind and throws IllegalArgumentException for any
 * other. target is cast to the type that kind needs, so a mismatched target fails with
 * ClassCastException.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

/**
 * One-argument callbacks selected by [kind]. Kind 9 resolves a Java type parameter of a
 * [LazyTypeParameterResolver]'s owner to its lazy descriptor, or null when the owner doesn't declare it.
 * Without an argument, kind 19 makes the Drawable.Callback of a [DrawablePainter], which redraws it as
 * its drawable asks.
 */
class DispatchingLambda(val kind: Int, val target: Any?) : (Any?) -> Any?, () -> Any? {
    override fun invoke(): Any? {
        if (kind != 19) throw IllegalArgumentException("Unknown kind $kind")
        val painter = target as DrawablePainter
        // Scheduled drawable frames go to the main looper, whatever thread makes the callback.
        val handler = Handler(Looper.getMainLooper())
        return object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                // A new value makes the painter draw again.
                painter.alpha.value = (painter.alpha.value as Int) + 1
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                // time is in the uptimeMillis base, which postAtTime expects.
                handler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                // Removes every pending post of that runnable on this handler.
                handler.removeCallbacks(what)
            }
        }
    }

    override fun invoke(argument: Any?): Any? = when (kind) {
        9 -> {
            val resolver = target as LazyTypeParameterResolver
            val typeParameter = argument as JavaTypeParameter
            // A parameter missing from the owner's indices gives null. Otherwise its index is the
            // owner's base plus its local position: a base of 2 and position 1 give 3.
            resolver.typeParameterIndices[typeParameter]?.let { index ->
                LazyJavaTypeParameterDescriptor(
                    ContextKt.child(resolver.context, resolver),
                    typeParameter,
                    resolver.index + index,
                    resolver.containingDeclaration,
                )
            }
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
