package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R

/** fragment_mag.xml. */
class MagBinding(override val root: View) : ScreenBinding {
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
    val lastMagsTitleTV: TextView = root.findViewById(R.id.lastMagsTitleTV)
    val lastMagsRV: RecyclerView = root.findViewById(R.id.lastMagsRV)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = MagBinding(inflater.inflate(R.layout.fragment_mag, parent, false))
    }
}
