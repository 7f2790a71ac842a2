/*
 * Binds the views of fragment_mag.xml. The main views are looked up once, when the binding is
 * built. The magazine detail's views are looked up again on every read.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R

/** fragment_mag.xml. */
class MagBinding(override val root: View) : ScreenBinding {
    /**
     * Each eager lookup throws NullPointerException during construction if the layout lacks that
     * id, because the result goes into a non-null property.
     */
    val rootLayout: LinearLayout = root.findViewById(R.id.rootLayout)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val currentIssueTV: TextView = root.findViewById(R.id.currentIssueTV)
    val rightsTV: TextView = root.findViewById(R.id.rightsTV)
    val downloadBtn: Button = root.findViewById(R.id.downloadBtn)
    val favoriteBtn: Button = root.findViewById(R.id.favoriteBtn)
    val buyBtn: Button = root.findViewById(R.id.buyBtn)
    val allIssuesBtn: Button = root.findViewById(R.id.allIssuesBtn)
    val downloadsBtn: Button = root.findViewById(R.id.downloadsBtn)
    val purchasesBtn: Button = root.findViewById(R.id.purchasesBtn)
    val favoritesBtn: Button = root.findViewById(R.id.favoritesBtn)
    val lastReadBtn: Button = root.findViewById(R.id.lastReadBtn)
    val lastMagsTitleTV: TextView = root.findViewById(R.id.lastMagsTitleTV)
    val lastMagsRV: RecyclerView = root.findViewById(R.id.lastMagsRV)

    // The magazine detail's views, found when it shows them.
    val title: TextView get() = root.findViewById(R.id.title)
    /**
     * Each of these getters searches the tree on every read, so keep the result in a local when it
     * is used repeatedly. A missing view throws on the read, not at construction.
     */
    val date: TextView get() = root.findViewById(R.id.date)
    val magContainer: View get() = root.findViewById(R.id.magContainer)
    val magCover: ImageView get() = root.findViewById(R.id.magCover)
    val addToReadList: CompoundButton get() = root.findViewById(R.id.addToReadList)
    val addToReadListTV: TextView get() = root.findViewById(R.id.addToReadListTV)
    val addFavorites: CompoundButton get() = root.findViewById(R.id.addFavorites)
    val addFavoritesTV: TextView get() = root.findViewById(R.id.addFavoritesTV)
    val subscribe: Button get() = root.findViewById(R.id.subscribe)
    val saveAction: View get() = root.findViewById(R.id.saveAction)
    val downloadAction: View get() = root.findViewById(R.id.downloadAction)
    val btnMagazineReadExtract: View get() = root.findViewById(R.id.btnMagazineReadExtract)

    companion object {
        // Inflates without attaching to parent, though the parent still supplies the root's layout
        // params, so the caller must add the view.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = MagBinding(inflater.inflate(R.layout.fragment_mag, parent, false))
    }
}
