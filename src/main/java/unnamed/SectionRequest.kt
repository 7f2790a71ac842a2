/*
 * Navigation directions to the section list destination; the arguments are rebuilt through
 * SectionArgs.toBundle on every read, so SectionArgs.fromBundle decodes them.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.Category

/** Opens a section's list: [type] 0 the last news of [category], 2 its most read. */
class SectionRequest(val category: Category, val type: Int, val title: String) : NavDirections {
    override val actionId: Int get() = R.id.sectionNewsListFragment
    override val arguments: Bundle get() = SectionArgs(category, type, title).toBundle()
}
