/*
 * Wraps a single function in a callable whose behaviour depends on `kind`. The incoming argument
 * is cast to the type that kind expects, and the wrapped function is applied to it in a
 * kind-specific way. The snapshot kinds, 5 and 6, share `Snapshots.lock` to issue ids and to
 * record open ids. Kind 9 turns a loaded image into a bitmap and starts an asynchronous palette
 * task that reports back through the wrapped function. Kinds not listed, such as 4 and 7, treat
 * the argument as a `Throwable` and try to map it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask

class MappedFunction(
  private val kind: Int,
  private val function: (Any?) -> Any?,
) : (Any?) -> Any? {

  private fun newReadonlyEntry(p1: Any?): ReadonlyEntry {
    val invalid = p1 as IdSet
    // The post-increment hands out the current id and advances the counter under the lock, so
    // concurrent callers get distinct ids.
    val id = synchronized(Snapshots.lock) { Snapshots.nextId++ }
    return ReadonlyEntry(id, invalid, function)
  }

  // Maps the height (low 32 bits of the packed size) to a vertical offset.
  fun offsetFor(packedSize: Long): Long =
    IntPacking.pack(0, (function((packedSize and 0xffffffffL).toInt()) as Number).toInt())

  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      // The packed size is turned into an offset with zero x, for example a height of 50 mapped by
      // the function to 25.
      0, 1 -> PackedOffset(offsetFor((p1 as PackedSize).packedValue))
      2 -> function((p1 as Number).toLong())
      3 -> {
        // Kind 3 always throws, `ClassCastException` for a non-null argument and
        // `NullPointerException` for null.
        if (p1 != null) throw ClassCastException()
        throw NullPointerException()
      }
      5 -> newReadonlyEntry(p1)
      6 -> {
        val invalid = p1 as IdSet
        val entry = function(invalid) as SnapshotEntry
        synchronized(Snapshots.lock) {
          // `add` returns a new set that replaces the shared one, while the lock keeps concurrent
          // registrations from being lost.
          Snapshots.openIds = Snapshots.openIds.add(entry.id)
        }
        entry
      }
      8 -> {
        val scope = p1 as ExecutionScope
        scope.perform(function)
      }
      9 -> {
        val success = p1 as ImageSuccess
        val drawable = success.result.drawable
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap: Bitmap
        if (drawable is BitmapDrawable) {
          val source = drawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
          // The source bitmap is reused only when it already has the intrinsic size. Otherwise a
          // filtered, scaled copy is made.
          bitmap = if (width == source.width && height == source.height) {
            source
          } else {
            Bitmap.createScaledBitmap(source, width, height, true)
          }
        } else {
          val bounds = drawable.bounds
          val left = bounds.left
          val top = bounds.top
          val right = bounds.right
          val bottom = bounds.bottom
          bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
          // The drawable is drawn at its intrinsic size, then its previous bounds are restored so
          // anyone else holding it sees no change.
          drawable.setBounds(0, 0, width, height)
          drawable.draw(Canvas(bitmap))
          drawable.setBounds(left, top, right, bottom)
        }
        // The palette works on a mutable RGB_565 copy rather than the bitmap that may belong to
        // the drawable.
        val copy = bitmap.copy(Bitmap.Config.RGB_565, true)
        val builder = PaletteBuilder(copy)
        val listener = ListenerAdapter(1, function)
        // The task runs on the shared thread pool, and the wrapped function receives its result
        // through `ListenerAdapter`.
        PaletteTask(builder, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, builder.bitmap)
        Unit
      }
      10 -> {
        val element = p1
        function(element!!).toString()
      }
      else -> {
        val exception = p1 as Throwable
        // Keeps the mapped exception only when its message still matches the original.
        runCatching {
          val newException = function(exception) as Throwable
          // A mapped exception is also kept when its message equals the original's `toString()`,
          // such as "java.io.IOException: x" for an IOException with message "x". A throwing
          // function or a result that is not a Throwable gives null.
          if (exception.message != newException.message &&
            newException.message != exception.toString()
          ) {
            null
          } else {
            newException
          }
        }.getOrNull()
      }
    }
  }
}
