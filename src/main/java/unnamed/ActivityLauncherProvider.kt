/*
 * A screen lends its result launcher, the kind of launcher AccountHelper.start takes to run the
 * sign-up.
 */
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** A screen that lends its activity-result launcher, e.g. to start the sign-up. */
interface ActivityLauncherProvider {
    fun provideActivityLauncher(): ActivityResultLauncher<Intent>
}
