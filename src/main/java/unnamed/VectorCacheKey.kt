/*
 * A data class key, so two keys are equal when their themes are equal.
 */
package unnamed

import android.content.res.Resources

data class VectorCacheKey(val theme: Resources.Theme)
