/*
 * Calls Theme.rebase directly, a method available from API 29 on.
 */
package unnamed

import android.content.res.Resources

object ThemeApi29 {
    fun rebase(theme: Resources.Theme) = theme.rebase()
}
