/*
 * Moves the fragment's arguments through a Bundle under the keys titleIds, initId and target;
 * toBundle and fromBundle must keep the same keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telsanex.bliss.ui.all.AllMags.Target

/** AllMagsFragment's navigation arguments, as Safe Args makes them. */
data class AllMagsFragmentArgs(val titleIds: Array<String>, val initId: String?, val target: Target) : NavArgs {
    fun toBundle() = Bundle().apply {
        putStringArray("titleIds", titleIds)
        putString("initId", initId)
        // Target is stored as a Serializable, so it must be read back with getSerializable.
        putSerializable("target", target)
    }

    companion object {
        /**
         * titleIds is required, and its absence throws IllegalArgumentException; initId may be
         * null, and a missing target falls back to Target.Brand.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllMagsFragmentArgs = AllMagsFragmentArgs(
            bundle.getStringArray("titleIds") ?: throw IllegalArgumentException("Required argument \"titleIds\" is missing"),
            bundle.getString("initId"),
            bundle.getSerializable("target") as Target? ?: Target.Brand,
        )
    }
}
