/*
 * Feeds a ViewPager2 with one page per title id. Each page is a vertical RecyclerView whose inner
 * adapter lists that title's issues, taken from the fragment's view models and read again on every
 * access. Tab labels use the name of the first matching issue's title and fall back to the id.
 * Tapping an issue navigates to the kiosk with a MagArgs bundle.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.kiosk.ui.all.AllMagsFragment

/**
 * One page per title: the title's issues, newest first, from the brand's catalogue ([source] 0) or
 * the shop's ([source] 1). Tapping an issue opens its detail.
 */
class AllMagsPagerAdapter(
    val fragment: AllMagsFragment,
    val titleIds: Array<String>,
    val initId: String?,
    val source: Int,
) : RecyclerView.Adapter<AllMagsPagerAdapter.PageHolder>() {

    class PageHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)

    /**
     * Source 0 reads the magazine view model, whose cast throws if it is another type; any other
     * source reads the shop's current issues. A null value becomes an empty list.
     */
    private val issues: List<Issue>
        get() = (if (source == 0) (fragment.magsViewModel as MagazineViewModel).magazines.value else fragment.pmsViewModel.currentIssuesResult.value)
            ?: emptyList()

    /**
     * Filters the whole list on each call; a position beyond titleIds throws.
     */
    fun issuesOf(position: Int): List<Issue> = issues.filter { it.title.id == titleIds[position] }

    fun configureTab(tab: TabLayout.Tab, position: Int) {
        // While no issue of that title is loaded, the tab shows the raw id until it is configured
        // again.
        tab.text = issues.firstOrNull { it.title.id == titleIds[position] }?.title?.name ?: titleIds[position]
    }

    /**
     * The page count comes from titleIds alone, so a title without issues still gets an empty
     * page.
     */
    override fun getItemCount() = titleIds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(RecyclerView(parent.context).apply {
        // ViewPager2 requires its pages to fill it, hence match_parent both ways.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutManager = LinearLayoutManager(parent.context)
    })

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // A snapshot taken at bind time; the list changes only when the page is bound again, for
        // example after notifyDataSetChanged.
        val pageIssues = issuesOf(position)
        // Each bind replaces the page's adapter with a new one.
        holder.list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pageIssues.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cell_issue, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val issue = pageIssues[position]
                (holder.itemView as TextView).text = issue.label
                holder.itemView.setOnClickListener {
                    // Passes the issue's title id and issue id to the kiosk destination.
                    fragment.findNavController().navigate(R.id.navigation_kiosk, MagArgs(issue.title.id, issue.id).toBundle())
                }
            }
        }
    }
}
