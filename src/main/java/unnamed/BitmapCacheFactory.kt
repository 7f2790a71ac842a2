/*
 * Builds the app's BitmapCache from device memory: a StrongBitmapCache sized as a fraction of the
 * per-app memory class, or a PassThroughCache when caching is off or that size is not positive. A
 * single pool instance, pooled or not, is handed to both the inner cache and the BitmapCache
 * wrapper.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat

class BitmapCacheFactory(val context: Context) {
    val enabled = true

    val pooled = true

    /**
     * The fraction is 0.15 on low-RAM devices and 0.2 otherwise, and a failing service lookup also
     * gives 0.2. Because it is a var, it can be changed before buildCache runs.
     */
    var memoryFraction = try {
        val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
        if (manager.isLowRamDevice) 0.15 else 0.2
    } catch (e: Exception) {
        0.2
    }

    fun buildCache(): BitmapCache {
        val unmanagedPool: UnmanagedBitmapPool = if (pooled) PooledBitmapPool() else UnpooledBitmapPool()
        return if (enabled) {
            // largeMemoryClass is used when the app has the large-heap flag. With the 256 MB
            // fallback and a fraction of 0.2, the size is 0.2 × 256 × 1024 × 1024 = 53,687,091.2,
            // which truncates to 53,687,091 bytes.
            val cacheSizeInBytes = memoryFraction.takeIf { it > 0.0 }?.let { fraction ->
                val memoryClassMB = try {
                    val manager =
                        ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                        manager.largeMemoryClass
                    else
                        manager.memoryClass
                } catch (e: Exception) {
                    256
                }
                (fraction * memoryClassMB * 1024 * 1024).toInt()
            } ?: 0
            if (cacheSizeInBytes <= 0) {
                PassThroughCache(unmanagedPool)
            } else {
                StrongBitmapCache(cacheSizeInBytes, unmanagedPool)
            }
        } else {
            PassThroughCache(unmanagedPool)
        }.let {
            BitmapCache(it, unmanagedPool)
        }
    }
}
