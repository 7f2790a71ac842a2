/*
 * Opens the subscription screen through navigation, passing the origin along.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.milibris.prisma.hbr.R

object PaywallNavigator {
    /** Opens the subscription screen, telling it where it was opened from. */
    @JvmStatic
    fun openPaywall(navController: NavController, origin: PaywallOrigin) {
        // The origin goes as its enum name, such as "ARTICLE_BODY", under the key origin.
        navController.navigate(R.id.subscriptionActivity, bundleOf("origin" to origin.name))
    }
}
